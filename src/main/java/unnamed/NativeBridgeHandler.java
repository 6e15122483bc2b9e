package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.RemoteException;
import android.os.UserManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.io.File;
import java.io.FileNotFoundException;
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
import net.ralvelor.weft.TransferService;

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
                handled = lock(method, call, result);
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
                handled = sound(method, call, result);
                break;
            case FILES:
                handled = files(method, call, result);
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
            case CUTOUT:
                handled = cutout(method, call, result);
                break;
            case VIDEO_EDIT:
                handled = videoEdit(method, call, result);
                break;
            case VIDEO_FRAMES:
                handled = videoFrames(method, call, result);
                break;
            case VOICE:
                handled = voice(method, call, result);
                break;
            case WEB_LOGIN:
                handled = webLogin(method, call, result);
                break;
            case TRANSCRIBE:
                handled = transcribe(method, call, result);
                break;
            default:
                handled = false;
                break;
        }
        if (!handled) {
            result.notImplemented();
        }
        return Unit.INSTANCE;
    }

    /**
     * "callActive": whether a call is live, so that the app lock waits for its end. "confirm"
     * {title} has the user confirm the screen lock; the answer is whether they did.
     */
    boolean lock(String method, ArgumentBundle call, MethodResult result) {
        if (method.equals("confirm")) {
            PermissionPrompt.reset();
            PermissionPrompt.pending = result::success;
            new ActionRunner(2, MainActivity.currentActivity, call.argument("title")).invoke();
            return true;
        }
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
                WakeLocks.INSTANCE.hold(this.context, ms != null ? ms.longValue() : 10 * 60 * 1000L, reason);
                result.success(null);
                return true;
            }
            case "release":
                WakeLocks.INSTANCE.stop((String) call.argument("reason"));
                result.success(null);
                return true;
            default:
                return false;
        }
    }

    /**
     * "save" {uri} writes a backup where the user picks, "restore" {uri, path} copies the backup at
     * uri into path, "open" {uri} lets the user pick a backup to read. One picker is started at a
     * time: a second call meanwhile fails with "busy" until the pick's result comes back to the
     * activity; the action frees the picker when it could not open.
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
        SharedPreferences reminders = this.context.getSharedPreferences("weft.alarms", Context.MODE_PRIVATE);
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

    /**
     * "cue" {key, source, stream, volume} plays source once (a cue with a key replaces the one still
     * playing under that key); "loop" {path, stream, volume} plays path over and over, a "ring" loop
     * as the ringer mode allows; "stop" ends the loop that plays. All run on the sound thread, in
     * order; the answer comes once it has run.
     */
    boolean sound(String method, ArgumentBundle call, MethodResult result) {
        Number volume = (Number) call.argument("volume");
        float level = volume != null ? volume.floatValue() : 1f;
        String source = "";
        ThrowingSupplier job;
        switch (method) {
            case "cue":
                source = (String) call.argument("source");
                job = new ActionRunner(8, new CueRequest((String) call.argument("key"), source, (String) call.argument("stream"), level), this.context);
                break;
            case "loop":
                source = (String) call.argument("path");
                job = new ActionRunner(9, this.context, new LoopInfo(source, (String) call.argument("stream"), level));
                break;
            case "stop":
                job = () -> {
                    CueSounds.stop(this.context);
                    return null;
                };
                break;
            default:
                return false;
        }
        if (source == null) {
            result.error("noSource", method + " has nothing to play", null);
            return true;
        }
        CueSounds.soundExecutor.execute(() -> {
            try {
                job.invoke();
                MainThread.runOnMainThread(() -> result.success(null));
            } catch (Throwable thrown) {
                MainThread.runOnMainThread(() -> result.error("failed", method + ": " + thrown, null));
            }
        });
        return true;
    }

    /**
     * "recognizers": the system's own speech recogniser ("default") and the other system ones
     * ("others"), as component names. "languages" {recognizers} asks each recogniser in the list
     * (null, or no list, for the system's own) in turn which languages it has, is getting or can
     * download, each with its installed and pending flags; one silent for 5 s is left out.
     * "download" {recognizer, language} downloads a language's model. From SDK 34 the download is
     * followed: its progress goes to Dart as "downloadProgress" {tag, percent}, and it is answered
     * "done", "scheduled", "started" when it cannot be followed (or stays silent for 2 minutes), or
     * an error; then the recogniser is closed. Before SDK 34 it is answered "started" and the
     * recogniser is closed a second later. "transcribe" {path,
     * recognizer, language} answers the text heard in the audio file at path (what was heard so far
     * when the recogniser stays silent for 2 minutes); a language the recogniser does not support
     * is remembered for it.
     */
    boolean transcribe(String method, ArgumentBundle call, MethodResult result) {
        ChannelResult answer = (ChannelResult) result;
        String recognizer = (String) call.argument("recognizer");
        String language = (String) call.argument("language");
        switch (method) {
            case "recognizers": {
                ComponentName system = SpeechRecognitionUtils.getDefaultRecognitionService();
                ArrayList<String> others = new ArrayList<>();
                for (Object other : SpeechRecognitionUtils.getThirdPartyServices(this.context)) {
                    others.add(((ComponentName) other).flattenToString());
                }
                HashMap<String, Object> found = new HashMap<>();
                found.put("default", system != null ? system.flattenToString() : null);
                found.put("others", others);
                result.success(found);
                return true;
            }
            case "languages": {
                ArrayList<String> asked = strings(call.argument("recognizers"));
                if (asked.isEmpty()) {
                    asked.add(null);
                }
                BoolHolder keep = new BoolHolder();
                keep.value = true;
                SpeechRecognitionUtils.checkLanguageSupport(0, answer, null, keep, this.context, String.valueOf(asked), asked, new ArrayList());
                return true;
            }
            case "download": {
                RecognizerSession session = SpeechRecognitionUtils.createRecognizer(this.context, recognizer, "download " + language);
                if (session == null) {
                    result.error("recognizer", "no recogniser", null);
                    return true;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    DownloadGuard guard = new DownloadGuard();
                    RunnableHolder quiet = new RunnableHolder();
                    ResultCallback callback = new ResultCallback(new ResultSink() {
                        @Override
                        public void success(Object value) {
                            session.markDone("download " + value);
                            result.success(value);
                        }

                        @Override
                        public void error(String code, String message, Object details) {
                            session.markDone("download failed");
                            result.error(code, message, details);
                        }
                    }, 0);
                    quiet.runnable = (Runnable) () -> SpeechRecognitionUtils.handleUntrackedDownload(quiet, guard, language, callback);
                    SpeechRecognitionUtils.mainHandler.postDelayed((Runnable) quiet.runnable, 120000L);
                    ((SpeechRecognizer) session.recognizer).triggerModelDownload(SpeechRecognitionUtils.createRecognizeIntent(language),
                            this.context.getMainExecutor(), new DownloadStatusListener(guard, quiet, language, callback, this.context, recognizer));
                    return true;
                }
                ValueHolder quiet = new ValueHolder();
                quiet.value = (Runnable) () -> session.markDone("quiet");
                SpeechRecognitionUtils.startModelDownload(quiet, session, language, answer);
                return true;
            }
            case "transcribe": {
                RecognizerSession session = SpeechRecognitionUtils.createRecognizer(this.context, recognizer, "transcribe");
                if (session == null) {
                    result.error("recognizer", "no recogniser", null);
                    return true;
                }
                ParcelFileDescriptor audio;
                try {
                    audio = ParcelFileDescriptor.open(new File(String.valueOf(call.argument("path"))), ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (FileNotFoundException e) {
                    session.markDone("no file");
                    result.error("file", e.getMessage(), null);
                    return true;
                }
                SpeechRecognizer recognition = (SpeechRecognizer) session.recognizer;
                TranscriptListener heard = new TranscriptListener(session, audio, answer, this.context, recognizer, language);
                recognition.setRecognitionListener(heard);
                SpeechRecognitionUtils.mainHandler.postDelayed(heard, 120000L);
                recognition.startListening(SpeechRecognitionUtils.createRecognizeIntent(language).putExtra(RecognizerIntent.EXTRA_AUDIO_SOURCE, audio));
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * "cancel" stops the copy of a share that runs; the action does it. "pick" {multiple, types}
     * answers the picked files' uri and size, or an empty list. "save" {path, name, mime} saves the
     * file at path where the user picks, answered whether it was written (false when nothing was
     * picked); "saveAll" {files: [{path, name, mime}]} saves the files into a picked folder,
     * answered {folder, written} with whether each file was written, or null when no folder was
     * picked.
     * "transferStart" and "transferEnd": a file transfer began, or the last one ended; meanwhile the
     * transfer service shows its notification and keeps the process and the engine.
     */
    boolean files(String method, ArgumentBundle call, MethodResult result) {
        Activity activity = MainActivity.currentActivity;
        switch (method) {
            case "cancel":
                if (this.action != null) {
                    this.action.invoke();
                }
                result.success(null);
                return true;
            case "pick":
                FileShareHelper.copyTaskRunner.pending = new ValuePair(new ResultCallback(new Answer(result), 0), Unit.INSTANCE);
                new MultiTaskAction(activity, call, strings(call.argument("types")), 4).invoke();
                return true;
            case "save":
                FileShareHelper.fileCopyTaskRunner.pending = new ValuePair(new ResultCallback(new Answer(result), 0),
                        new File((String) call.argument("path")));
                new ActionRunner(12, activity, call).invoke();
                return true;
            case "saveAll": {
                List<FileEntry> files = new ArrayList<>();
                for (Object item : (List) call.argument("files")) {
                    Map file = (Map) item;
                    files.add(new FileEntry(new File((String) file.get("path")), (String) file.get("name"), (String) file.get("mime")));
                }
                FileShareHelper.sizeTaskRunner.pending = new ValuePair(new ResultCallback(new Answer(result), 0), files);
                activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 7217);
                return true;
            }
            case "transferStart":
                return transfer(true, result);
            case "transferEnd":
                return transfer(false, result);
            default:
                return false;
        }
    }

    /** Each start of the transfer service takes one from the count, so each start adds one. */
    boolean transfer(boolean running, MethodResult result) {
        TransferService.active = running;
        TransferService.pendingStarts++;
        ServiceStarter.startForeground(this.context, new Intent(this.context, TransferService.class));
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
                Map share = MainActivity.pendingShare;
                MainActivity.pendingLink = null;
                MainActivity.pendingShare = null;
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
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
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
        if (event instanceof CallResumeEvent ring) {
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
                return new CallResumeEvent((String) call.argument("id"));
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
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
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

    /**
     * "count": how many pushes reached this engine. "pending": the ids of the pushes that came
     * while no engine had the channel; each is handed on once.
     */
    boolean push(String method, MethodResult result) {
        switch (method) {
            case "count":
                result.success(PushBridge.count);
                return true;
            case "pending": {
                ArrayList<String> ids = new ArrayList<>(PushBridge.pending);
                PushBridge.pending.clear();
                result.success(ids);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * "cut" {image, rotation, token}: the subject of the picture (encoded image bytes, turned by
     * rotation degrees) cut out, as PNG bytes; a picture with no subject fails with "no-subject".
     */
    boolean cutout(String method, ArgumentBundle call, MethodResult result) {
        if (!method.equals("cut")) {
            return false;
        }
        Cutout.cut(call, result);
        return true;
    }

    /**
     * "export" {input, output, startMs, endMs, turns, crop, width, height, hdr, optimise, software}
     * writes the clip of input to output, turned by quarter turns; "exportSized" {input, output,
     * width, height, videoBitrate, audioBitrate, fps, audio, hdr, software, keyFrameSeconds} writes
     * input at that size. Either answers what was written, or "busy" while another export runs.
     * "isHdr" {path}: whether the video at path is HDR.
     */
    boolean videoEdit(String method, ArgumentBundle call, MethodResult result) {
        switch (method) {
            case "export":
                MediaHelper.exportVideo(this.context, call, (ReplyHandler) result);
                return true;
            case "exportSized":
                MediaHelper.exportVideoSized(this.context, call, (ReplyHandler) result);
                return true;
            case "isHdr":
                result.success(MediaHelper.isHdrVideo((String) call.argument("path")));
                return true;
            default:
                return false;
        }
    }

    /**
     * "frame" {source, positionUs, shortSide, token}: the frame of the video at source (a path or
     * uri) nearest positionUs, its short side at most shortSide, as {token, position, image (PNG)}.
     * "clear" drops the source whose frames are kept.
     */
    boolean videoFrames(String method, ArgumentBundle call, MethodResult result) {
        switch (method) {
            case "frame":
                VideoFrames.frame(this.context, call, result);
                return true;
            case "clear":
                VideoFrameLoader.clearCache();
                VideoFrameLoader.currentSource = null;
                result.success(null);
                return true;
            default:
                return false;
        }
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
                Session.pending.value = new ValuePair(new ResultCallback(new Answer(result), 0), null);
                new MultiTaskAction(MainActivity.currentActivity, this.context, call, 9).invoke();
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
