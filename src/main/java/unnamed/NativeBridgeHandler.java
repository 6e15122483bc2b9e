package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;

import net.ralvelor.weft.CallService;
import net.ralvelor.weft.LiveLocationService;
import net.ralvelor.weft.MainActivity;
import net.ralvelor.weft.NetworksService;
import net.ralvelor.weft.WebLoginActivity;

/**
 * Answers the method calls the engine makes on one of its platform channels; kind names the
 * channel. A method a channel does not know is answered notImplemented. The first argument is the
 * call (an ArgumentBundle), the second its result.
 */
public final class NativeBridgeHandler implements BinaryFunction {
    public static final int LOCK = 0;
    public static final int AWAKE = 1;
    public static final int BACKUP = 2;
    public static final int ALARMS = 3;
    public static final int SOUND = 4;
    public static final int FILES = 5;
    public static final int INDEX = 6;
    public static final int LOCATION = 7;
    public static final int CAMERA = 8;
    public static final int WINDOW = 9;
    public static final int CALL = 10;
    public static final int NETWORKS = 11;
    public static final int NOTIFY = 12;
    public static final int PARENTAL = 13;
    public static final int POWER = 14;
    public static final int PUSH = 15;
    public static final int CUTOUT = 16;
    public static final int TRANSCRIBE = 17;
    public static final int VIDEO_EDIT = 18;
    public static final int VIDEO_FRAMES = 19;
    public static final int VOICE = 20;
    public static final int WEB_LOGIN = 21;

    /** The backup's file work runs here, one job at a time, off the main thread. */
    static final Executor WORK = Executors.newSingleThreadExecutor(ExecutorSupport.INSTANCE.threadFactory("the backup's files"));
    /** The bound networks service, while the engine holds it. */
    static ServiceConnection networks;

    public final int kind;
    public final Context context;
    /** What the channel runs at its own moment; see each channel. */
    public final Function0 action;

    public NativeBridgeHandler(Context context, int kind) {
        this(null, context, kind);
    }

    public NativeBridgeHandler(Function0 action, Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.action = action;
    }

    /** The lock channel's handler; action tells whether a call is live. */
    public NativeBridgeHandler(Context context, Function0 action) {
        this(action, context, LOCK);
    }

    @Override
    public Object invoke(Object first, Object second) {
        ArgumentBundle call = (ArgumentBundle) first;
        MethodResult result = (MethodResult) second;
        String method = call.method != null ? call.method : "";
        boolean handled;
        switch (this.kind) {
            case LOCK:
                handled = lock(method, result);
                break;
            case AWAKE:
                handled = awake(method, call, result);
                break;
            case BACKUP:
                handled = backup(method, call, result);
                break;
            case ALARMS:
                handled = alarms(method, call, result);
                break;
            case SOUND:
                handled = sound(method, result);
                break;
            case FILES:
                handled = files(method, result);
                break;
            case INDEX:
                handled = index(method, call, result);
                break;
            case LOCATION:
                handled = location(method, result);
                break;
            case CAMERA:
                handled = camera(method, call, result);
                break;
            case WINDOW:
                handled = window(method, call, result);
                break;
            case CALL:
                handled = callEvent(method, call, result);
                break;
            case NETWORKS:
                handled = networks(method, call, result);
                break;
            case NOTIFY:
                handled = notify(method, call, result);
                break;
            case PARENTAL:
                handled = parental(method, result);
                break;
            case POWER:
                handled = power(method, result);
                break;
            case PUSH:
                handled = push(method, result);
                break;
            case VOICE:
                handled = voice(method, call, result);
                break;
            case WEB_LOGIN:
                handled = webLogin(method, call, result);
                break;
            default:
                // The cutout, transcription and video channels have no Java side of their own
                // yet: every call on them is unknown.
                handled = false;
                break;
        }
        if (!handled) {
            result.notImplemented();
        }
        return Unit.INSTANCE;
    }

    /** "callActive": whether a call is live, so that the app lock waits for its end. */
    boolean lock(String method, MethodResult result) {
        if (!method.equals("callActive")) {
            return false;
        }
        result.success(this.action != null ? this.action.invoke() : Boolean.valueOf(CallService.started));
        return true;
    }

    /**
     * "hold" {reason, ms} keeps the device awake for reason (at most ms), "release" {reason} lets it
     * sleep again. While "work" is held the process is kept.
     */
    boolean awake(String method, ArgumentBundle call, MethodResult result) {
        switch (method) {
            case "hold": {
                String reason = (String) call.argument("reason");
                Number ms = (Number) call.argument("ms");
                ChannelManager.INSTANCE.scheduleCheck(this.context, ms != null ? ms.longValue() : 10 * 60 * 1000L, reason);
                result.success(null);
                return true;
            }
            case "release":
                ChannelManager.INSTANCE.stop((String) call.argument("reason"));
                result.success(null);
                return true;
            default:
                return false;
        }
    }

    /**
     * "save" {uri} writes a backup where the user picks, "restore" {uri, path} copies the backup at
     * uri into path, "open" {uri} lets the user pick a backup to read. One picker is started at a
     * time: a second call meanwhile fails with "busy"; the action frees the picker again.
     */
    boolean backup(String method, ArgumentBundle call, MethodResult result) {
        int task;
        switch (method) {
            case "save":
                task = 0;
                break;
            case "restore":
                task = 1;
                break;
            case "open":
                task = 3;
                break;
            default:
                return false;
        }
        if (task != 1) {
            if (UriLauncher.busy) {
                result.error("busy", "a picker is already open", null);
                return true;
            }
            UriLauncher.busy = true;
        }
        QuietInstallTask job = new QuietInstallTask(call, this.context, task);
        if (task == 1) {
            // The copy reads and writes files: off the main thread.
            WORK.execute(() -> {
                try {
                    job.invoke();
                    MainThread.runOnMainThread(() -> result.success(null));
                } catch (Throwable thrown) {
                    MainThread.runOnMainThread(() -> result.error("failed", method + ": " + thrown, null));
                }
            });
            return true;
        }
        // The pickers start an activity, here on the main thread; their answer comes back to the
        // activity's result.
        try {
            result.success(job.invoke());
        } catch (Throwable thrown) {
            result.error("failed", method + ": " + thrown, null);
        } finally {
            if (this.action != null) {
                this.action.invoke();
            }
        }
        return true;
    }

    /**
     * "set" {id, at} keeps a reminder for wall-clock time at, "clear" {id} drops it; both schedule
     * the earliest one left. "handled" tells that the reminders due were shown, which lets the
     * broadcasts waiting for it finish.
     */
    boolean alarms(String method, ArgumentBundle call, MethodResult result) {
        SharedPreferences reminders = this.context.getSharedPreferences("weft.alarms", 0);
        switch (method) {
            case "set":
                reminders.edit().putLong((String) call.argument("id"), ((Number) call.argument("at")).longValue()).commit();
                AlarmScheduler.scheduleReminder(this.context);
                result.success(null);
                return true;
            case "clear":
                reminders.edit().remove((String) call.argument("id")).commit();
                AlarmScheduler.scheduleReminder(this.context);
                result.success(null);
                return true;
            case "handled":
                AlarmScheduler.finishPendingResults();
                result.success(null);
                return true;
            default:
                return false;
        }
    }

    /** "stop" ends the cue that plays. */
    boolean sound(String method, MethodResult result) {
        if (!method.equals("stop")) {
            return false;
        }
        CueSounds.stop(this.context);
        result.success(null);
        return true;
    }

    /** "cancel" stops the copy of a share that runs; the action does it. */
    boolean files(String method, MethodResult result) {
        if (!method.equals("cancel")) {
            return false;
        }
        if (this.action != null) {
            this.action.invoke();
        }
        result.success(null);
        return true;
    }

    /**
     * "running" {on} tells whether the engine indexes; while it does, the process and the engine
     * are kept. When it ends, a completion waiting for it runs.
     */
    boolean index(String method, ArgumentBundle call, MethodResult result) {
        if (!method.equals("running")) {
            return false;
        }
        boolean on = Boolean.TRUE.equals(call.argument("on"));
        CrawlState.indexing = on;
        CrawlState.pending = on;
        if (!on) {
            CrawlState.stopRequested = false;
            CrawlCompletion completion = CrawlState.completion;
            CrawlState.completion = null;
            if (completion != null) {
                completion.invoke();
            }
        }
        result.success(null);
        return true;
    }

    /** "start" and "stop" turn the live location share on and off. */
    boolean location(String method, MethodResult result) {
        switch (method) {
            case "start":
                LiveLocationService.setSharing(this.context, true);
                result.success(null);
                return true;
            case "stop":
                LiveLocationService.setSharing(this.context, false);
                result.success(null);
                return true;
            default:
                return false;
        }
    }

    /**
     * "volumeKeys" {on}: while on, the volume keys are the shutter and go to the engine on this
     * channel instead of changing the volume; off runs the camera's closing callback.
     */
    boolean camera(String method, ArgumentBundle call, MethodResult result) {
        if (!method.equals("volumeKeys")) {
            return false;
        }
        if (Boolean.TRUE.equals(call.argument("on"))) {
            MainActivity.volumeKeysCaptured = true;
        } else {
            Function0 closed = CameraEvents.callback;
            if (closed != null) {
                closed.invoke();
            } else {
                MainActivity.volumeKeysCaptured = false;
            }
        }
        result.success(null);
        return true;
    }

    /**
     * "ready": the engine can take links and shares now, and gets the last one that came before.
     * "showWhenLocked" {on}: the engine asks to show over the lock screen, or withdraws that.
     * "pip" {on, buttons, width, height}: what picture-in-picture offers.
     * "moveToBack": the window goes behind the others.
     */
    boolean window(String method, ArgumentBundle call, MethodResult result) {
        switch (method) {
            case "ready": {
                MainActivity.linkReady = true;
                ChannelBridge channel = MainActivity.appChannel;
                String link = MainActivity.pendingLink;
                Map share = MainActivity.pendingArguments;
                MainActivity.pendingLink = null;
                MainActivity.pendingArguments = null;
                if (channel != null) {
                    if (link != null) {
                        channel.send("link", link, null);
                    }
                    if (share != null) {
                        channel.send("share", share, null);
                    }
                }
                result.success(null);
                return true;
            }
            case "showWhenLocked":
                EngineStarter.updateShowWhenLocked(Boolean.TRUE.equals(call.argument("on"))
                        ? ShowRequested.INSTANCE : ShowWithdrawn.INSTANCE);
                result.success(null);
                return true;
            case "pip": {
                MainActivity activity = MainActivity.currentActivity;
                if (activity != null) {
                    activity.pipState = pipOffer(call);
                    // From Android 12 the system enters picture-in-picture by itself, from these.
                    if (Build.VERSION.SDK_INT >= 31) {
                        activity.setPictureInPictureParams(activity.pipState.toPictureInPictureParams(activity));
                    }
                }
                result.success(null);
                return true;
            }
            case "moveToBack": {
                Activity activity = MainActivity.currentActivity;
                result.success(activity != null && activity.moveTaskToBack(true));
                return true;
            }
            default:
                return false;
        }
    }

    /** The offer described by a "pip" call; buttons map each button's id to whether it is on. */
    static PipOffer pipOffer(ArgumentBundle call) {
        if (!Boolean.TRUE.equals(call.argument("on"))) {
            return PipOffer.DEFAULT;
        }
        List<ValuePair<String, Boolean>> buttons = new ArrayList<>();
        Map given = (Map) call.argument("buttons");
        if (given != null) {
            for (Object id : PipOffer.ACTION_IDS) {
                Object on = given.get(id);
                if (on != null) {
                    buttons.add(new ValuePair<>((String) id, Boolean.TRUE.equals(on)));
                }
            }
        }
        Number width = (Number) call.argument("width");
        Number height = (Number) call.argument("height");
        return new PipOffer(true, buttons, width != null ? width.intValue() : 9, height != null ? height.intValue() : 16);
    }

    /**
     * The call's lock-screen events: "ringing", "ended" {reason}, "missed" and "declined". A
     * ringing call shows the window over the lock screen until it ends, unless it ended by being
     * answered.
     * The call state's events go to the call state: "incoming" {id, address, video, videoEnabled,
     * deferAdd} a call comes in; "update" {id, number, videoEnabled, linkedId, video, heldRemotely,
     * connected, muted, active} a call's details; "end" {id, linkedId, reason, wasActive} a call
     * ended; "failed" {id, reason} a ringing call could not go on; "answer" {id, video} the person
     * answered; "hold" {on} holds the live calls or takes them off hold; "telecom" {available}
     * whether the telecom system takes calls; "resume" {id} asks to take a held call back, and is
     * answered whether it came back.
     */
    boolean callEvent(String method, ArgumentBundle call, MethodResult result) {
        CallEvent event = callEventFor(method, call);
        if (event == null) {
            return false;
        }
        if (event instanceof CallRingEvent ring) {
            CallTelecomBridge.pendingResults.put(ring.id, (PendingResult) result::success);
            CallTelecomBridge.dispatchEvent(this.context, ring);
            return true;
        }
        if (event instanceof Event callState) {
            CallTelecomBridge.dispatchEvent(this.context, callState);
        } else {
            EngineStarter.updateShowWhenLocked(event);
        }
        result.success(null);
        return true;
    }

    static CallEvent callEventFor(String method, ArgumentBundle call) {
        switch (method) {
            case "ringing":
                return CallRinging.INSTANCE;
            case "ended":
                return new CallEnded((String) call.argument("reason"));
            case "missed":
                return CallMissed.INSTANCE;
            case "declined":
                return CallDeclined.INSTANCE;
            case "incoming":
                return new CallAddedEvent((String) call.argument("id"), (String) call.argument("address"),
                        flag(call, "video"), flag(call, "videoEnabled"), flag(call, "deferAdd"));
            case "update":
                return new CallUpdateEvent(new CallDetails((String) call.argument("id"), (String) call.argument("number"),
                        flag(call, "videoEnabled"), (String) call.argument("linkedId"), flag(call, "video"),
                        flag(call, "heldRemotely"), flag(call, "connected"), flag(call, "muted")), flag(call, "active"));
            case "end":
                return new CallEndedEvent((String) call.argument("id"), (String) call.argument("linkedId"),
                        (String) call.argument("reason"), flag(call, "wasActive"));
            case "failed":
                return new CallFailedEvent((String) call.argument("id"), (String) call.argument("reason"));
            case "answer":
                return new CallAnswerEvent((String) call.argument("id"), flag(call, "video"));
            case "hold":
                return new HoldModeEvent(flag(call, "on") ? 2 : 0);
            case "telecom":
                return new ServiceAvailableEvent(flag(call, "available"));
            case "resume":
                return new CallRingEvent((String) call.argument("id"));
            default:
                return null;
        }
    }

    static boolean flag(ArgumentBundle call, String key) {
        return Boolean.TRUE.equals(call.argument(key));
    }

    /**
     * "start" {lib, socket, dave} binds the networks service, which loads lib and serves on socket;
     * the answer is null once it serves, or why it does not. "stop" unbinds it, which ends it.
     */
    boolean networks(String method, ArgumentBundle call, MethodResult result) {
        switch (method) {
            case "start": {
                if (networks != null) {
                    result.error("running", "the networks service is already bound", null);
                    return true;
                }
                Intent intent = new Intent(this.context, NetworksService.class)
                        .putExtra("lib", (String) call.argument("lib"))
                        .putExtra("socket", (String) call.argument("socket"))
                        .putExtra("dave", (String) call.argument("dave"));
                NetworksConnection connection = new NetworksConnection(result);
                networks = connection;
                if (!this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    networks = null;
                    result.error("unbound", "the networks service cannot be bound", null);
                }
                return true;
            }
            case "stop": {
                ServiceConnection connection = networks;
                networks = null;
                if (connection != null) {
                    this.context.unbindService(connection);
                }
                result.success(null);
                return true;
            }
            default:
                return false;
        }
    }

    /** Answers "start" once the service is bound, with the error it reports. */
    static final class NetworksConnection implements ServiceConnection {
        MethodResult pending;

        NetworksConnection(MethodResult pending) {
            this.pending = pending;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            MethodResult result = this.pending;
            this.pending = null;
            if (result == null) {
                return;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(ErrorBinder.GET_ERROR, data, reply, 0);
                result.success(reply.readString());
            } catch (RemoteException e) {
                result.error("failed", e.toString(), null);
            } finally {
                data.recycle();
                reply.recycle();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (networks == this) {
                networks = null;
            }
        }
    }

    /**
     * "permission" asks for the notification permission. "channel" {id, sound, name} answers the
     * notification channel for a chat with that sound, making one when needed. "cancel" {id}
     * withdraws a notification.
     */
    boolean notify(String method, ArgumentBundle call, MethodResult result) {
        switch (method) {
            case "permission":
                NotifyPlugin.requestPermission(result);
                return true;
            case "channel": {
                if (Build.VERSION.SDK_INT < 26) {
                    result.success(null);
                    return true;
                }
                NotificationManager manager = this.context.getSystemService(NotificationManager.class);
                result.success(NotifyChannels.resolveChannelId(this.context, manager, (String) call.argument("id"),
                        (String) call.argument("sound"), (String) call.argument("name")));
                return true;
            }
            case "cancel":
                this.context.getSystemService(NotificationManager.class).cancel(((Number) call.argument("id")).intValue());
                result.success(null);
                return true;
            default:
                return false;
        }
    }

    /** "restrictions": the restrictions a device or parental administrator set on the app. */
    boolean parental(String method, MethodResult result) {
        if (!method.equals("restrictions")) {
            return false;
        }
        UserManager users = this.context.getSystemService(UserManager.class);
        Bundle bundle = users.getApplicationRestrictions(this.context.getPackageName());
        HashMap<String, Object> restrictions = new HashMap<>();
        for (String key : bundle.keySet()) {
            restrictions.put(key, bundle.get(key));
        }
        result.success(restrictions);
        return true;
    }

    /** "state": whether the battery saver is on and whether the app is exempt from its limits. */
    boolean power(String method, MethodResult result) {
        if (!method.equals("state")) {
            return false;
        }
        PowerManager power = this.context.getSystemService(PowerManager.class);
        HashMap<String, Object> state = new HashMap<>();
        state.put("saver", power.isPowerSaveMode());
        state.put("unrestricted", power.isIgnoringBatteryOptimizations(this.context.getPackageName()));
        PowerBridge.reported = true;
        result.success(state);
        return true;
    }

    /** "count": how many pushes reached this engine. */
    boolean push(String method, MethodResult result) {
        if (!method.equals("count")) {
            return false;
        }
        result.success(PushBridge.count);
        return true;
    }

    /** "listening" {on}: while speech is listened to, the process is kept. */
    boolean voice(String method, ArgumentBundle call, MethodResult result) {
        if (!method.equals("listening")) {
            return false;
        }
        VoiceBridge.listening = Boolean.TRUE.equals(call.argument("on"));
        result.success(null);
        return true;
    }

    /**
     * "open" {url, title, required, optional, pattern, userAgent} shows the sign-in page; the answer
     * is the cookies it ends with, or an error. One sign-in at a time: an earlier one is cancelled
     * first, which the action does. "cancel" cancels the one showing.
     */
    boolean webLogin(String method, ArgumentBundle call, MethodResult result) {
        switch (method) {
            case "open": {
                if (Session.pending.value != null && this.action != null) {
                    this.action.invoke();
                }
                Session.pending.value = new Pair2(new ResultCallback(new Answer(result), 0), null);
                Intent intent = new Intent(this.context, WebLoginActivity.class)
                        .setData(Uri.parse((String) call.argument("url")))
                        .putExtra("title", (String) call.argument("title"))
                        .putStringArrayListExtra("required", strings(call.argument("required")))
                        .putStringArrayListExtra("optional", strings(call.argument("optional")))
                        .putExtra("pattern", (String) call.argument("pattern"))
                        .putExtra("userAgent", (String) call.argument("userAgent"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Activity activity = MainActivity.currentActivity;
                if (activity != null) {
                    activity.startActivity(intent);
                } else {
                    this.context.startActivity(intent);
                }
                return true;
            }
            case "cancel":
                if (this.action != null) {
                    this.action.invoke();
                }
                result.success(null);
                return true;
            default:
                return false;
        }
    }

    static ArrayList<String> strings(Object list) {
        ArrayList<String> strings = new ArrayList<>();
        if (list instanceof List) {
            for (Object item : (List) list) {
                strings.add((String) item);
            }
        }
        return strings;
    }

    /** A channel's result as the sign-in's result sink. */
    static final class Answer implements ResultSink {
        final MethodResult result;

        Answer(MethodResult result) {
            this.result = result;
        }

        @Override
        public void success(Object value) {
            this.result.success(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            this.result.error(code, message, details);
        }
    }
}
