/*
 * Brings up one shared engine per process and keeps its state in static fields of other classes.
 * startEngine either hands back MainActivity.activeEngine or builds a new ActiveEngine, stores it
 * there and in EngineCache, opens every "weft/..." channel on its messenger, and only then runs
 * its entry point. killIfUnused reads flags that these services and bridges keep. deliverShare
 * depends on MainActivity.appChannel, which startEngine sets. updateShowWhenLocked keeps
 * MainActivity.lockScreenFlags in step with call and request events, and getIntentToken stands
 * alone, reading and writing one preference.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valsaza.webrtc.FlutterWebRTCPlugin;
import com.valsaza.webrtc.MethodCallHandlerImpl;
import com.valsaza.webrtc.audio.AudioSwitchManager;
import com.valsaza.webrtc.utils.SerialWorker;
import com.valsaza.webrtc.video.LocalVideoTrack;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.ralvelor.weft.CallService;
import net.ralvelor.weft.LiveLocationService;
import net.ralvelor.weft.MainActivity;
import net.ralvelor.weft.NetworksService;
import net.ralvelor.weft.SyncService;
import net.ralvelor.weft.TransferService;

// Starts the shared engine, opens its platform channels and decides when the process may end
public final class EngineStarter {
    // Ends the process when no window, service, job or update still needs it
    public static void killIfUnused(Context context) {
        // Each condition is a static counter or flag kept by another class, and any one of them
        // being true keeps the process alive. Of WakeLocks.held, only the "work" key counts.
        if (MainActivity.activeCount > 0 ||
                SyncService.enabled ||
                CallService.started || CrawlState.indexing || VoiceBridge.listening ||
                TransferService.active || LiveLocationService.isRunning || WakeLocks.held.containsKey("work") ||
                UpdateBridge.downloading) return;
        // Killing its own pid ends the process at once, so nothing after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // Returns the cached engine, or starts one and opens all of its platform channels
    public static EngineRef startEngine(Context context, String tag) {
        // A set MainActivity.activeEngine is reused. It is only put back into EngineCache under
        // "audio_service_engine", and none of the setup below repeats, so channels, listeners and
        // receivers are opened once per engine.
        var preconfigured = MainActivity.activeEngine;
        if (preconfigured != null) {
            var cache = EngineCache.getInstance();
            HashSet cacheKeys = CacheKeys.keys;
            cache.put("audio_service_engine", preconfigured);
            return preconfigured;
        }
        // The tag is recorded only when a new engine is built, not on the early return above.
        MainActivity.startReason = tag;
        // The installed flag limits this block to once per process, and only on API 30 (R) and
        // above. CrashHandler receives the earlier default handler before it replaces it.
        if (!ExitReasons.installed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExitReasons.installed = true;
            ActivityManager am = context.getSystemService(ActivityManager.class);
            var uncaughtErrorHandler = Thread.getDefaultUncaughtExceptionHandler();
            var wrapped = new CrashHandler(am, uncaughtErrorHandler);
            Thread.setDefaultUncaughtExceptionHandler(wrapped);
            var runner = new ActionRunner(10, context, am);
            MainThread.runInBackground("the last ends of Weft's processes", runner);
        }
        // For tag "push" with no window open, this logs "The engine starts for push, without a
        // window".
        AppLog.log(Log.INFO, "Engine",
                Strings.concat("The engine starts for ", tag, ", ", MainActivity.activeCount > 0 ? "with" : "without",
                        " a window"), null);
        // first is true only on the first new engine in the process, since loggingEnabled is set
        // right after and nothing here clears it. The audio report runs on every new start, but
        // the listeners below register only once.
        boolean first = !AudioStateDescriber.loggingEnabled;
        AudioManager am = context.getApplicationContext().getSystemService(AudioManager.class);
        AudioStateDescriber.loggingEnabled = true;
        ScheduledThreadPoolExecutor executor = AudioStateDescriber.LOG;
        executor.execute(new AudioReport(first, am, 2));
        if (first) {
            // The mode and communication-device listeners need API 31 (S) and run on the LOG
            // executor. The recording callback is registered on every version and is delivered on
            // the main looper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                am.addOnModeChangedListener(executor, new ModeListener(am));
                am.addOnCommunicationDeviceChangedListener(executor, new DeviceListener(0, am));
            }
            var recordingCallback = new RecordingCallback(1, am);
            am.registerAudioRecordingCallback(recordingCallback, new Handler(Looper.getMainLooper()));
        }
        CallTelecomBridge.dispatchEvent(context, EngineEvent.STARTED);
        var engine = new ActiveEngine(context);
        // The engine is published to MainActivity and the cache before any channel opens, so a
        // second call returns it early instead of building another.
        MainActivity.activeEngine = engine;
        var cache = EngineCache.getInstance();
        HashSet cacheKeys = CacheKeys.keys;
        cache.put("audio_service_engine", engine);
        var modules = Modules.INSTANCE;
        // Every channel below follows the same steps: a ChannelBridge is made on the engine
        // messenger under a "weft/..." name, then setHandler receives a TaskAdapter given that
        // same name and the handler. In every pair here the two names are equal.
        var flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/modules");
        var modulesService = new ChannelMethodHandler(context, flutterChannel);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/modules", modulesService));
        FlutterWebRTCPlugin.nativeLibraryLoader = new LibraryLoader(context);
        new AudioSwitchManager(context);
        SerialWorker.told = new Log2(13);
        // The notify channel is stored in NotifyBridge now but gets its handler only at the
        // setHandler after the channel cleanup, so reassigning flutterChannel in between would
        // attach the notify handler to another channel.
        NotifyBridge.channel = flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/notify");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var defaultChannels = NotifyChannels.emptyList;
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Saved ids come from the "notify_channels" preferences. Only values under keys
            // starting with "id " are taken, and non-String values are dropped. For example, key
            // "id chat" with value "c1" adds "c1", while key "name chat" adds nothing.
            Map<String, ?> all = context.getSharedPreferences("notify_channels", Context.MODE_PRIVATE).getAll();
            // Channel ids that the app saved under keys starting with "id "
            LinkedHashMap<String, Object> idEntries = new LinkedHashMap<>();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                String key = entry.getKey();
                if (Text.startsWith(key, "id ", false)) {
                    idEntries.put(entry.getKey(), entry.getValue());
                }
            }
            ArrayList<String> savedIds = new ArrayList<>();
            for (Object value : idEntries.values()) {
                if (value instanceof String) {
                    savedIds.add((String) value);
                }
            }
            Set saved = CollectionUtils.toSet(savedIds);
            List<NotificationChannel> channels = manager.getNotificationChannels();
            // Conversation channels are left alone
            ArrayList<NotificationChannel> plainChannels = new ArrayList<>();
            for (NotificationChannel channel : channels) {
                // Channels with a conversation id are skipped. getConversationId exists only from
                // API 30, so below that every channel counts as plain.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && channel.getConversationId() != null) {
                    continue;
                }
                plainChannels.add(channel);
            }
            ArrayList<String> ids = new ArrayList<>(CollectionSizes.sizeOrDefault(plainChannels, 10));
            for (NotificationChannel channel : plainChannels) {
                ids.add(channel.getId());
            }
            var knownChannels = ChannelIds.known;
            ArrayList<String> unusedIds = new ArrayList<>();
            for (String id : ids) {
                var ownPattern = ChannelIds.pattern;
                // An id is deleted only if it matches the app's own pattern and is not saved, so
                // ids of other shapes and saved ids stay. Deletions are collected first and
                // carried out in a second loop.
                if (ownPattern.nativePattern.matcher(id).matches() && !saved.contains(id)) {
                    unusedIds.add(id);
                }
            }
            for (String id : unusedIds) {
                AppLog.log(Log.INFO, "NotifyChannels", "A channel no longer used goes: " + id, null);
                manager.deleteNotificationChannel(id);
            }
            // Creation runs after the sweep, so channels it creates are not deleted during this
            // start.
            ChannelSetup.createAll(context);
        }
        // The screen-on receiver is registered in code once per process, guarded by the static
        // field, since a second new engine would otherwise register another.
        if (NotifyBridge.screenOnReceiver == null) {
            var receiver = new ScreenReceiver(1);
            context.registerReceiver(receiver, new IntentFilter("android.intent.action.SCREEN_ON"));
            NotifyBridge.screenOnReceiver = receiver;
        }
        var notifyHandler = new NativeBridgeHandler(context, 12);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/notify", notifyHandler));
        engine.plugins.add(new NotifyPlugin());
        var contactsDirectory = Contacts.instance;
        var plugin = new ContactsPlugin();
        // The same ContactsPlugin instance goes into engine.plugins and into the call handler, so
        // calls reach the registered plugin.
        engine.plugins.add(plugin);
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/contacts");
        var contactsHandler = new PluginCallHandler(1, context, plugin);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/contacts", contactsHandler));
        PushBridge.channel = flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/push");
        // The push counter is reset for each new engine.
        PushBridge.count = 0;
        var pushHandler = new NativeBridgeHandler(context, 15);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/push", pushHandler));
        // Push registration, off the main thread; its token reaches the push service.
        MainThread.runInBackground("the push registration",
                new PushRegistration(new RegistrationHolder(new PushContext(context.getApplicationContext()))));
        AlarmScheduler.channel = flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger,
                "weft/alarms");
        var alarmsHandler = new NativeBridgeHandler(context, 3);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/alarms", alarmsHandler));
        // stopped is cleared for each new engine before the index channel opens.
        CrawlState.stopped = false;
        var indexChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/index");
        CrawlState.channel = indexChannel;
        var indexHandler = new NativeBridgeHandler(context, 6);
        indexChannel.setHandler(new TaskAdapter(0, "weft/index", indexHandler));
        SpeechRecognitionUtils.recognizerCallback = flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger,
                "weft/transcribe");
        var invoker = new NativeBridgeHandler(context, 17);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/transcribe", invoker));
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/video");
        var methodHandler = new PluginMethodHandler(25);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/video", methodHandler));
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/video_edit");
        invoker = new NativeBridgeHandler(context, 18);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/video_edit", invoker));
        var bootstrapEntrypoint = VideoFrames.INSTANCE;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/video_frames");
        invoker = new NativeBridgeHandler(context, 19);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/video_frames", invoker));
        var processor = BackgroundProcessor.instance;
        // The shared BackgroundProcessor also becomes the camera processor for local video tracks.
        LocalVideoTrack.cameraProcessor = processor;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/background");
        var backgroundHandler = new PluginMethodHandler(4);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/background", backgroundHandler));
        var scheduler = BackgroundProcessor.executor;
        // PostedTask(3) first runs 10 s after this start, then 10 s after each run ends, because
        // the delay is fixed rather than the rate.
        scheduler.scheduleWithFixedDelay(new PostedTask(3), 10000L, 10000L, TimeUnit.MILLISECONDS);
        var cutoutProcessor = Cutout.INSTANCE;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/cutout");
        var cutoutHandler = new NativeBridgeHandler(context, 16);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/cutout", cutoutHandler));
        var standinEntrypoint = StandinModel.INSTANCE;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/standin_model");
        var standinCalls = new StandinCalls(flutterChannel);
        var dispatcher = new ForwardingHandler(4, standinCalls);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/standin_model", dispatcher));
        CarBridge.mediaHelper = MediaHelper.typeOne;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/car");
        CarBridge.channel = flutterChannel;
        var carPlugin = new CarPlugin();
        // As with contacts, one CarPlugin instance is both registered on the engine and used by
        // the call handler.
        engine.plugins.add(carPlugin);
        var carHandler = new PluginCallHandler(0, context, carPlugin);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/car", carHandler));
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/voice");
        invoker = new NativeBridgeHandler(context, 20);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/voice", invoker));
        VoiceBridge.channel = flutterChannel;
        var cueSounds = CueSounds.soundExecutor;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/sound");
        invoker = new NativeBridgeHandler(context, 4);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/sound", invoker));
        var channelManager = WakeLocks.INSTANCE;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/awake");
        invoker = new NativeBridgeHandler(context, 1);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/awake", invoker));
        // reported is reset for each new engine, as are UpdateBridge.checked and UriLauncher.busy
        // further down, each before its handler is set.
        PowerBridge.reported = false;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/power");
        PowerBridge.channel = flutterChannel;
        invoker = new NativeBridgeHandler(context, 14);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/power", invoker));
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/parental");
        invoker = new NativeBridgeHandler(context, 13);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/parental", invoker));
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/log");
        methodHandler = new PluginMethodHandler(18);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/log", methodHandler));
        var noAction = new Action(17);
        UpdateBridge.checked = false;
        var updateChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/update");
        UpdateBridge.channel = updateChannel;
        var updateHandler = new ChannelMethodHandler(context, updateChannel, noAction);
        updateChannel.setHandler(new TaskAdapter(0, "weft/update", updateHandler));
        var backupDone = new Action(18);
        UriLauncher.channel = flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/backup");
        UriLauncher.busy = false;
        var backupHandler = new NativeBridgeHandler(backupDone, context, 2);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/backup", backupHandler));
        StopChannelHolder.channel = flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger,
                "weft/location");
        invoker = new NativeBridgeHandler(context, 7);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/location", invoker));
        var callStarted = new Action(19);
        // Like the screen-on receiver, the screen-off receiver is registered once per process.
        if (LockBridge.screenOffReceiver == null) {
            var receiver = new ScreenReceiver(0);
            context.registerReceiver(receiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
            LockBridge.screenOffReceiver = receiver;
        }
        LockBridge.channel = flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/lock");
        // One "weft/lock" channel is held by LockBridge, PermissionPrompt and WebAuth, so all
        // three share the same channel and its single handler.
        PermissionPrompt.channel = WebAuth.channel = flutterChannel;
        var lockHandler = new NativeBridgeHandler(context, callStarted);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/lock", lockHandler));
        var cancelShare = new Action(20);
        FileShareHelper.shareSession = flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger,
                "weft/files");
        // The sweep starts in the background before the files handler is set, so it can still be
        // running when calls arrive.
        MainThread.runInBackground("the shared folder's sweep", new AppDataChore(context, 6));
        var filesHandler = new NativeBridgeHandler(cancelShare, context, 5);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/files", filesHandler));
        var cancelLogin = new Action(15);
        if (Session.activity == null) {
            MainThread.runInBackground("the sign-in page's cookies going", new AppDataChore(context, 11));
        }
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/web_login");
        invoker = new NativeBridgeHandler(cancelLogin, context, 21);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/web_login", invoker));
        var networksResult = NetworksService.pendingResult;
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/networks");
        invoker = new NativeBridgeHandler(context, 11);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/networks", invoker));
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/camera");
        // The camera channel is shared by MainActivity.keyChannel, CameraControl and CameraEvents,
        // and CameraHost gets the same CameraControl instance.
        MainActivity.keyChannel = flutterChannel;
        var cameraControl = CameraControl.INSTANCE;
        CameraControl.channel = flutterChannel;
        CameraHost.control = cameraControl;
        CameraEvents.channel = flutterChannel;
        CameraEvents.callback = new Action(16);
        invoker = new NativeBridgeHandler(context, 8);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/camera", invoker));
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/webrtc");
        flutterChannel.setHandler(new TaskAdapter(0, "weft/webrtc", new MethodCallHandlerImpl(context)));
        // These three APIs are set up directly on the messenger instead of through a
        // ChannelBridge, and all share one ApiRegistrar.
        var cameraApis = new ApiRegistrar();
        AspectRatioStrategyApi.setUp((Messenger) engine.runner.messenger, new ApiHost(cameraApis));
        ResolutionStrategyApi.setUp((Messenger) engine.runner.messenger, new ResolutionStrategyHost(cameraApis));
        PendingRecordingApi.registerPendingRecordingChannels((Messenger) engine.runner.messenger, new PendingRecordingHandler(cameraApis));
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/window");
        MainActivity.appChannel = flutterChannel;
        invoker = new NativeBridgeHandler(context, 9);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/window", invoker));
        // Two optional engines, each given three strings including a class name, attach to this
        // engine before the call channel opens.
        new OptionalEngine("signal_call", "net.ralvelor.weft.signalcall.Engine", "signal").attach(engine, context);
        new OptionalEngine("tgcalls", "net.ralvelor.weft.tgcalls.Engine", "telegram").attach(engine, context);
        flutterChannel = new ChannelBridge((Messenger) engine.runner.messenger, "weft/call");
        MainActivity.callChannel = flutterChannel;
        invoker = new NativeBridgeHandler(context, 10);
        flutterChannel.setHandler(new TaskAdapter(0, "weft/call", invoker));
        var dartRunner = engine.runner;
        // The entry point runs last, and only if the runner is not already running, so every
        // handler above is in place before it starts.
        if (!dartRunner.running) {
            dartRunner.run(EntryPoint.defaultEntry(), null);
        }
        return engine;
    }

    // Returns the token kept in the preferences, storing a new random one on first use
    public static String getIntentToken(Context context) {
        // The token lives under "intentToken" in the private "weft" preferences, so it survives
        // restarts until the app's data is cleared.
        SharedPreferences prefs = context.getSharedPreferences("weft", Context.MODE_PRIVATE);
        String token = prefs.getString("intentToken", null);
        if (token != null) return token;
        byte[] randomBytes = new byte[16];
        // 16 bytes from SecureRandom are joined with an empty separator, with each byte turned
        // into text by the function passed to Bytes.join.
        new SecureRandom().nextBytes(randomBytes);
        token = Bytes.join(randomBytes, "", new LambdaFunction(26), 30);
        // apply() updates the in-memory preferences at once and writes to disk later, so the next
        // call already reads this token.
        prefs.edit().putString("intentToken", token).apply();
        return token;
    }

    // Hands a copied share to the engine, or keeps it (only the latest) until the engine is ready
    public void deliverShare(Map share) {
        // appChannel is the "weft/window" channel that startEngine sets. The share goes out as
        // method "share" with no reply callback.
        ChannelBridge channel = MainActivity.appChannel;
        if (MainActivity.linkReady && channel != null) {
            channel.send("share", share, null);
        } else {
            MainActivity.pendingShare = share;
        }
    }

    /**
     * Keeps the window over the lock screen while either a show request or a call is active,
     * tracked in the two lockScreenFlags fields. The activity is changed only when the combined
     * value flips.
     */
    public static void updateShowWhenLocked(CallEvent state) {
        var flags = MainActivity.lockScreenFlags;
        boolean wasShown = flags.requested || flags.calling;
        if (state.equals(ShowRequested.INSTANCE)) flags.requested = true;
        else if (state.equals(ShowWithdrawn.INSTANCE)) flags.requested = false;
        else if (state.equals(CallRinging.INSTANCE)) {
            flags.calling = true;
        } else if (state instanceof CallEnded ended) {
            // An end with reason "answered" keeps calling true, so an answered call stays over the
            // lock screen. Any other reason clears it.
            if (!"answered".equals(ended.reason)) flags.calling = false;
        } else if (state.equals(CallMissed.INSTANCE) || state.equals(CallDeclined.INSTANCE)) flags.calling = false;
        else if (state.equals(AllCleared.INSTANCE)) {
            flags.requested = false;
            flags.calling = false;
        } else {
            // Any other state is logged and ignored, leaving both the flags and the window
            // unchanged.
            Log2.unexpected();
            return;
        }
        boolean show = flags.requested || flags.calling;
        // For example, with requested already true, a ringing call sets calling but show stays
        // true, so nothing is called. AllCleared then flips show to false and clears both window
        // settings.
        if (show != wasShown) {
            Activity activity = MainActivity.currentActivity;
            // setShowWhenLocked and setTurnScreenOn need API 27 (O_MR1). With no current activity
            // the flags still change, but no window is updated.
            if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(show);
                activity.setTurnScreenOn(show);
            }
        }
    }
}
