/*
 * Main activity that hosts the engine view. It forwards device events (volume keys,
 * picture-in-picture, hardware keyboard, links) to channel bridges and routes each incoming intent
 * to the engine, holding it in static fields when the engine cannot take it yet. It also answers
 * callbacks left pending by permission requests and pickers once their results arrive. Static
 * fields hold state shared with other classes and across instances: currentActivity and
 * activeCount track live instances, and onDestroy uses shouldDestroyEngine to decide whether the
 * engine and its channels are torn down. Pending callbacks sit in TaskExecutor slots as a
 * ValuePair whose first item is the callback, and the result handlers clear a slot before
 * answering it.
 */
package net.ralvelor.weft;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActiveEngine;
import unnamed.AlarmScheduler;
import unnamed.AnswerLock;
import unnamed.BaseActivity;
import unnamed.CallTelecomBridge;
import unnamed.ChannelBridge;
import unnamed.ChannelEngine;
import unnamed.ChannelFlags;
import unnamed.CloseUtils;
import unnamed.CollectedList;
import unnamed.CollectionSizes;
import unnamed.Collections2;
import unnamed.ConfigUpdater;
import unnamed.CrawlCompletion;
import unnamed.CrawlState;
import unnamed.DelayedCancel;
import unnamed.DeliverShareRef;
import unnamed.EmptyItems;
import unnamed.EngineCache;
import unnamed.EngineStarter;
import unnamed.EngineView;
import unnamed.EngineViewHook;
import unnamed.FileShareHelper;
import unnamed.HangUpAllEvent;
import unnamed.HoldState;
import unnamed.IdleLock;
import unnamed.InsetsAnimationCallback;
import unnamed.IntentExtras;
import unnamed.JsonEncoder;
import unnamed.LaunchState;
import unnamed.ListOps;
import unnamed.Lists;
import unnamed.Logging;
import unnamed.MainThread;
import unnamed.MultiTaskAction;
import unnamed.NotificationIds;
import unnamed.Objects2;
import unnamed.ValuePair;
import unnamed.PastedImageHelper;
import unnamed.PastedImageSweep;
import unnamed.PermissionPrompt;
import unnamed.PermissionRequests;
import unnamed.PipHelper;
import unnamed.PipOffer;
import unnamed.PushBridge;
import unnamed.ResultCallback;
import unnamed.RingLock;
import unnamed.Sensors;
import unnamed.ServiceCheck;
import unnamed.SixSlotTask;
import unnamed.TaskExecutor;
import unnamed.UpdateBridge;
import unnamed.UriLauncher;
import unnamed.WakeLocks;

/**
 * Overrides the BaseActivity hooks moveToBackground, shouldDestroyEngine and
 * shouldRestoreAndSaveState, which decide what happens to the engine when this instance goes away.
 */
public class MainActivity extends BaseActivity {

    /**
     * Receives "pip", "openCall" and "answer" messages; it is set to null when the engine is torn
     * down, so later sends are skipped.
     */
    public static ChannelBridge callChannel;
    /**
     * Receives "hardKeyboard" on configuration changes and "link" for VIEW intents.
     */
    public static ChannelBridge appChannel;
    /**
     * Receives "key" with true on the first press and false on release.
     */
    public static ChannelBridge keyChannel;
    /**
     * While true, volume keys are consumed and forwarded instead of changing the volume.
     */
    public static boolean volumeKeysCaptured;
    /**
     * Holds only the latest VIEW link that arrived while linkReady was false or appChannel was
     * null; a newer link overwrites it.
     */
    public static String pendingLink;
    public static boolean linkReady;
    public static Map pendingShare;
    public static ActiveEngine activeEngine;
    public static boolean destroyingEngine;
    /**
     * Set by every instance that is not a launcher duplicate; onDestroy clears it only if it still
     * points to the instance being destroyed.
     */
    public static MainActivity currentActivity;
    /**
     * Raised in onCreate and lowered in onDestroy, with launcher duplicates skipping both, so the
     * count stays balanced.
     */
    public static int activeCount;
    public static String startReason;

    /**
     * Shared receiver for the deliverShare reference built in handleIntent.
     */
    public static final EngineStarter engineStarter = new EngineStarter();

    /**
     * If requested or calling is set when an instance is created, that instance shows over the
     * lock screen and turns the screen on (API 27 and up).
     */
    public static final HoldState lockScreenFlags = new HoldState();

    public boolean resumedOnce;

    /**
     * When set, onStart and regaining window focus recreate the activity; it also keeps
     * shouldDestroyEngine from tearing the engine down.
     */
    public boolean recreateOnStart;

    /**
     * Set only for launcher duplicates; it makes onDestroy skip all teardown and both engine hooks
     * return false.
     */
    public boolean relaunching;

    /**
     * onUserLeaveHint reads this; when on is set, the activity enters picture-in-picture on API 26
     * to 30.
     */
    public PipOffer pipState = PipOffer.DEFAULT;

    /**
     * The orientation callers asked for, kept apart from the applied one, because large screens
     * replace it with unspecified.
     */
    public int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    /**
     * Volume events are handled only while capture is on. Release sends false, and the first down
     * event (repeat count 0) sends true. Auto-repeated downs send nothing. Holding volume down
     * therefore gives one true, then one false at release.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean isVolume = event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN;
        
        if (volumeKeysCaptured && isVolume) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ChannelBridge channelBridge = keyChannel;
                if (channelBridge != null) {
                    channelBridge.send("key", false, null);
                }
            } else if (event.getRepeatCount() == 0) {
                ChannelBridge channelBridge = keyChannel;
                if (channelBridge != null) {
                    channelBridge.send("key", true, null);
                }
            }
            // Every volume event is consumed while captured, including repeats and events sent
            // while keyChannel is null, so the system never changes the volume then.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void moveToBackground() {
        // Moves the whole task back instead of finishing, so this instance and its engine stay
        // alive.
        this.moveTaskToBack(true);
    }

    @Override
    public boolean shouldDestroyEngine() {
        if (relaunching) {
            return false;
        }
        // An older instance destroyed after another became current leaves the engine alone.
        if (!Objects2.areEqual(currentActivity, this)) {
            return false;
        }
        if (recreateOnStart) {
            return false;
        }
        if (SyncService.enabled) {
            return false;
        }
        return !ChannelFlags.busy && !CrawlState.pending && !TransferService.active && !LiveLocationService.sharing && !UpdateBridge.downloading;
    }

    @Override
    public final boolean shouldRestoreAndSaveState() {
        if (relaunching) return false;
        if (this.getIntent().hasExtra("enable_state_restoration")) {
            return this.getIntent().getBooleanExtra("enable_state_restoration", false);
        } else {
            return getCachedEngineId() == null;
        }
    }

    @Override    
    public final void setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
        this.updateOrientationLock();
    }

    /**
     * Finds the display's short side in pixels and turns it into dp by dividing by density. For
     * example, 1200 px at density 2.0 is 600 dp, so any orientation is allowed. 1080 px at density
     * 2.75 is about 393 dp, so the caller's request stands.
     */
    public final void updateOrientationLock() {
        int orientation = this.requestedOrientation;
        float density = this.getResources().getDisplayMetrics().density;
        int shortSide;

        // API 30 and up read the maximum window bounds; older versions read the display's real
        // size through the deprecated Display call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = this.getWindowManager().getMaximumWindowMetrics().getBounds();
            shortSide = Math.min(bounds.width(), bounds.height());
        } else {
            Point point = new Point();
            this.getWindowManager().getDefaultDisplay().getRealSize(point);
            shortSide = Math.min(point.x, point.y);
        }

        // Screens of 600dp and more on the short side may take any orientation
        if (shortSide / density >= 600.0f) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        // Calls super directly, so the stored requestedOrientation keeps the caller's value. It
        // skips the call when the applied orientation already matches.
        if (this.getRequestedOrientation() != orientation) {
            super.setRequestedOrientation(orientation);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {

        Intent launchIntent = this.getIntent();
        String action = launchIntent != null ? launchIntent.getAction() : null;
        Set<String> categories = launchIntent != null ? launchIntent.getCategories() : null;
        boolean launcherDuplicate = false;
        // A MAIN/LAUNCHER intent on an activity that is not its task's root is a second launch
        // into an existing task.
        if (!this.isTaskRoot() 
                && Objects2.areEqual(action, "android.intent.action.MAIN") 
                && categories != null 
                && categories.contains("android.intent.category.LAUNCHER")) {
            launcherDuplicate = true;
        }

        if (launcherDuplicate) {
            this.relaunching = true;
            Logging.write(
                Log.INFO,
                "Engine",
                "The launcher's icon over Weft's own task: what was on top shows again",
                null
            );
            // super.onCreate must still run before finish, or the framework throws for an activity
            // whose onCreate skipped super.
            super.onCreate(bundle);
            this.finish();
            return;
        }

        // Only instances that get past the duplicate check become current and are counted.
        currentActivity = this;
        activeCount += 1;
        HoldState holdState = lockScreenFlags;
        if (holdState.requested || holdState.calling) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true);
                setTurnScreenOn(true);
            }
        }

        // The window is secured if either "flutter.secureScreen" or "flutter.appLock" is true.
        // With appLock true and secureScreen false, FLAG_SECURE is still added.
        SharedPreferences sharedPreferences = this.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        
        boolean appLock = sharedPreferences.getBoolean("flutter.appLock", false);
        boolean secureScreen;
        if (sharedPreferences.getBoolean("flutter.secureScreen", false)) {
            secureScreen = true;
        } else {
            secureScreen = appLock;
        }
        if (secureScreen) {
            Window window = this.getWindow();
            // FLAG_SECURE is cleared explicitly when neither preference is set, so the flag always
            // tracks the stored choice.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        super.onCreate(bundle);
        // The view is looked up by VIEW_ID. Only if it exists does it get the hook observer, the
        // replaced text input plugin (when an engine is attached) and the cache sweep.
        EngineView flutterView = this.findViewById(VIEW_ID);
        if (flutterView != null) {
            EngineViewHook hook = new EngineViewHook(flutterView);
            flutterView.observers.add(hook);
            ChannelEngine engine = flutterView.getAttachedFlutterEngine();
            if (engine != null) {
                PastedImageHelper.replaceTextInputPlugin(flutterView, engine);
            }

            File cacheDir = flutterView.getContext().getCacheDir();
            // The cache directory sweep runs in the background so onCreate does not wait on disk
            // work.
            MainThread.runInBackground("the pasted pictures' sweep",
                new PastedImageSweep(cacheDir, 1));   
        }
        // setWindowInsetsAnimationCallback exists only from API 30, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            View rootView = this.findViewById(android.R.id.content);
            InsetsAnimationCallback callback = new InsetsAnimationCallback(rootView);
            rootView.setWindowInsetsAnimationCallback(callback);
        }
        // Handles the launch intent; later intents arrive through onNewIntent.
        this.handleIntent(this.getIntent());
    }

    @Override
    public final void onDestroy() {
        boolean destroyEngine = false;

        if (this.relaunching) {
            super.onDestroy();
            return;
        }
        // Must run before currentActivity is cleared below. shouldDestroyEngine requires
        // currentActivity to be this instance, so clearing it first would always keep the engine.
        if (this.shouldDestroyEngine()) {
            destroyEngine = true;
        }
        // Marks a pending crawl for stopping; a later onResume then sends "stop" instead of
        // completing it.
        if (CrawlState.pending) {
            CrawlState.stopRequested = true;
        }
        // The engine decision is made before super.onDestroy. destroyingEngine holds it only for
        // the span of that call and is reset right after.
        destroyingEngine = destroyEngine;
        super.onDestroy();
        destroyingEngine = false;
        if (Objects2.areEqual(currentActivity, this)) {
            currentActivity = null;
        }

        activeCount -= 1;
        // A pending permission request owned by this instance (its second item) is taken out of
        // the slot and answered false so its caller is not left waiting. A request owned by
        // another instance stays in the slot untouched.
        TaskExecutor permissionSlot = PermissionRequests.pending;
        ValuePair pendingRequest = (ValuePair) permissionSlot.pending;
        
        if ((pendingRequest != null ? pendingRequest.second : null) == this) {
            permissionSlot.pending = null;
        }
        else {
            // Dropping the local reference here makes sure another instance's callback is not
            // called below.
            pendingRequest = null;
        }
        
        if (pendingRequest != null) {
            ResultCallback resultCallback = (ResultCallback) pendingRequest.first;
            if (resultCallback != null) {
                resultCallback.success(false);
            }
        }
        

        if (!destroyEngine) {
            return;
        }

        
        // Clears the engine references, including the cached "audio_service_engine" entry.
        activeEngine = null;
        EngineCache.getInstance().put("audio_service_engine", null);
        

        callChannel = null;
        // A later reminder or push then starts a new engine instead of calling the dead one.
        AlarmScheduler.channel = PushBridge.channel = UpdateBridge.channel = null;

        // Drops pending telecom results, hangs up every call, resets the lock-screen state to idle
        // and stops the "work" wake lock.
        CallTelecomBridge.pendingResults.clear();
        CallTelecomBridge.dispatchEvent(this.getApplicationContext(), HangUpAllEvent.INSTANCE);
        EngineStarter.updateShowWhenLocked(IdleLock.INSTANCE);
        WakeLocks.INSTANCE.stop("work");


        // Notification 4202 is cancelled now, and DelayedCancel runs once more after 600 ms on the
        // main looper.
        NotificationManager nm = this.getApplicationContext().getSystemService(NotificationManager.class);
        nm.cancel(4202);

        DelayedCancel delayedCancel = new DelayedCancel(NotificationIds.ID, nm, 3);
        new Handler(Looper.getMainLooper())
            .postDelayed(delayedCancel, 600L);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Every new intent goes through the same routing as the launch intent.
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    @Override
    public final void onPause() {
        // Marks the app as not in the foreground for the crawl. The sensor listener is
        // unregistered and the manager reference cleared, so no sensor events arrive while paused.
        super.onPause();
        CrawlState.foreground = false;
        SensorManager sensorManager = Sensors.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(Sensors.listener);
        }
        Sensors.sensorManager = null;
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        ChannelBridge channel = callChannel;
        if (channel != null) {
            // Reports the new picture-in-picture state as a boolean.
            channel.send("pip", isInPictureInPictureMode, null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4214 is handled; the slot is emptied before the callback runs, so a
        // second result finds nothing.
        if (requestCode == 4214) {
            TaskExecutor permissionSlot = PermissionRequests.pending;
            ValuePair pendingRequest = (ValuePair) permissionSlot.pending;
            permissionSlot.pending = null;
            if (pendingRequest != null) {
                ResultCallback resultCallback = (ResultCallback) pendingRequest.first;
                if (resultCallback != null) {
                    // An empty grantResults (a cancelled dialog) answers false. Only the first
                    // permission's result counts.
                    Boolean granted = grantResults.length == 0
                        ? null
                        : grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // For example, grantResults of granted then denied gives true, and an empty
                    // array gives false.
                    Boolean result = granted != null ? granted : false;
                    resultCallback.success(result);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A pending crawl is settled here. If stopping was requested, "stop" is sent and the flags
        // are left as they are. Otherwise pending and pendingStop are cleared and the completion
        // runs once, then is dropped.
        CrawlState.foreground = true;
        
        if (CrawlState.pending) {
            if (CrawlState.stopRequested) {
                ChannelBridge channel = CrawlState.channel;
                if (channel != null) {
                    channel.send("stop", null, null);
                }
            } else {
                CrawlState.pending = false;
                CrawlState.pendingStop = false;
                CrawlCompletion completion = CrawlState.completion;
                if (completion != null) {
                    completion.invoke();
                }
                CrawlState.completion = null;
            }
        }

        Context appContext = this.getApplicationContext();
        boolean callStarted = CallService.started;
        int pendingStarts = CallService.pendingStarts;
        // The service is refreshed only when a call is started and no start of the service is
        // pending. Even then, unchanged foreground types skip the refresh.
        if (callStarted && pendingStarts <= 0) {
            Integer lastTypes = CallService.foregroundTypes;
            int currentTypes = ServiceCheck.currentHash(appContext);
            boolean needsRefresh = true;
            // Compares by value: the Integer is unboxed against the int.
            if (lastTypes != null && lastTypes == currentTypes) {
                needsRefresh = false;
            }

            if (needsRefresh) {
                ServiceCheck.refresh(appContext);
            }
        }
        
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A recreate requested earlier happens as soon as the activity starts.
        if (this.recreateOnStart) {
            this.recreate();
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        PipOffer pipState = this.pipState;
        if (!pipState.on) {
            return;
        }

        // Only API 26 to 30 enter picture-in-picture here; other versions do nothing on this hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            PipHelper.enterPip(this, pipState.toPictureInPictureParams(this));
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus gain is a second point at which a requested recreate takes place.
        if (hasFocus && this.recreateOnStart) {
            this.recreate();
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The prompt's state is kept only for code 4207, whose result onActivityResult passes to
        // setGranted; any other start resets it.
        if (requestCode != 4207) {
            PermissionPrompt.reset();
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    public final boolean isKeyboardVisible() {
        // Below API 30, and whenever the decor view has no root insets yet, this reports false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            WindowInsets rootInsets = decorView.getRootWindowInsets();
            if (rootInsets != null) {
                return rootInsets.isVisible(WindowInsets.Type.ime());
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onBackPressed() {
        // Back with the on-screen keyboard visible only hides the keyboard and does not leave the
        // screen. Below API 30 the check is false, so back behaves as usual.
        if (this.isKeyboardVisible()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Window window = this.getWindow();
                View decorView = window.getDecorView();
                WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
                if (windowInsetsController != null) {
                    windowInsetsController.hide(WindowInsets.Type.ime());
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Updates the app configuration, then rechecks the orientation lock because the display
        // size may have changed.
        super.onConfigurationChanged(configuration);
        Context appContext = this.getApplicationContext();
        ConfigUpdater.update(appContext);
        this.updateOrientationLock();
        ChannelBridge channel = appChannel;
        if (channel != null) {
            // True only for a QWERTY keyboard that is not hidden; any other keyboard type reports
            // false.
            boolean hardKeyboard = configuration.keyboard == Configuration.KEYBOARD_QWERTY
                    && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
            channel.send("hardKeyboard", hardKeyboard, null);
        }
    }

    /**
     * Routes an intent by its action. Each handled action is cleared with setAction(null), so a
     * later pass over the same Intent object, such as getIntent() after recreate, does nothing.
     */
    public final void handleIntent(Intent intent) {
        if (Objects2.areEqual(intent != null ? intent.getAction() : null, "com.example.weft.UPDATE")) {
            intent.setAction(null);
            // Before the UI is attached, the open is only recorded in openedPending; no message is
            // sent.
            if (!LaunchState.uiAttached) {
                LaunchState.openedPending = true;
                return;
            }
            ChannelBridge channel = UpdateBridge.channel;
            if (channel != null) {
                channel.send("opened", null, null);
            }
            return;
        }

        if (Objects2.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND")
                || Objects2.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND_MULTIPLE")) {
            // A copy is taken before the action is cleared, so the copy still carries SEND or
            // SEND_MULTIPLE for the checks below.
            Intent shareIntent = new Intent(intent);
            intent.setAction(null);
            // Intents relaunched from the recents screen are not delivered again
            if ((shareIntent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                return;
            }

            Context appContext = this.getApplicationContext();
            // A reference to engineStarter's deliverShare(Map), handed to the background task.
            DeliverShareRef deliverShareRef = new DeliverShareRef(
                                1,
                                engineStarter,
                                EngineStarter.class,
                                "deliverShare",
                                "deliverShare(Ljava/util/Map;)V",
                                0,
                                0,
                                8
            );
            
            // Read as a CharSequence so styled text is accepted, then turned into a plain String.
            CharSequence charSequence = shareIntent.getCharSequenceExtra("android.intent.extra.TEXT");
            String text = charSequence != null ? charSequence.toString() : null;

            String subject = shareIntent.getStringExtra("android.intent.extra.SUBJECT");
            String shortcut = shareIntent.getStringExtra("android.intent.extra.shortcut.ID");
            ArrayList pendingUris = new ArrayList();

            if (Objects2.areEqual(shareIntent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
                ArrayList stream;
                // On API 33 and up the stream extras are read through the IntentExtras helpers;
                // older versions use the untyped parcelable getters.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    stream = IntentExtras.getStreamList(shareIntent);
                } else {
                    stream = shareIntent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                }
                
                if (stream != null) {
                    Collections2.addAll(stream, pendingUris);
                }
            } else {
                Uri streamUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    streamUri = IntentExtras.getStream(shareIntent);
                } else {
                    streamUri = (Uri) shareIntent.getParcelableExtra("android.intent.extra.STREAM");
                }

                if (streamUri != null) {
                    pendingUris.add(streamUri);
                }
            }

            // ClipData is read only when the stream extra gave no uri at all.
            if (pendingUris.isEmpty()) {
                ClipData clipData = shareIntent.getClipData();
                if (clipData != null) {
                    int itemCount = clipData.getItemCount();
                    for (int i = 0; i < itemCount; i += 1) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        if (uri != null) {
                            pendingUris.add(uri);
                        }
                    }
                }
            }

            // Duplicates are removed first: a stream of a, b and a again yields two uris. The copy
            // task then runs off the main thread with the uris, text, subject, shortcut id and the
            // deliverShare reference.
            List uris = ListOps.toList(ListOps.distinct(pendingUris));
            SixSlotTask taskRunner = new SixSlotTask(appContext, uris, deliverShareRef, text, subject, shortcut);
            MainThread.runInBackground("a share's copy", taskRunner);
            return;
        }

        if (Objects2.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.VIEW")) {
            String dataString = intent.getDataString();
            if (dataString != null) {
                ChannelBridge channel = appChannel;
                // A link goes straight to the app channel only when linkReady is set and the
                // channel exists; otherwise it waits in pendingLink.
                if (linkReady && channel != null) {
                    channel.send("link", dataString, null);
                } else {
                    pendingLink = dataString;
                }
            }
            intent.setAction(null);
            return;
        }

        // Call actions only count when they carry this app's own token
        if (Objects2.areEqual(intent != null ? intent.getAction() : null, "com.example.weft.OPEN_CALL")
                || Objects2.areEqual(intent != null ? intent.getAction() : null, "com.example.weft.RING")
                || Objects2.areEqual(intent != null ? intent.getAction() : null, "com.example.weft.ANSWER")
                || Objects2.areEqual(intent != null ? intent.getAction() : null, "com.example.weft.ANSWER_VIDEO")) {
            // A call action whose "com.example.weft.OURS" extra differs from the token is cleared
            // and dropped.
            if (!Objects2.areEqual(intent.getStringExtra("com.example.weft.OURS"), EngineStarter.getIntentToken(this))) {
                intent.setAction(null);
                return;
            }
        }

        if (Objects2.areEqual(intent != null ? intent.getAction() : null, "com.example.weft.OPEN_CALL")) {
            intent.setAction(null);
            ChannelBridge channel = callChannel;
            if (channel != null) {
                channel.send("openCall", null, null);
            }
            return;
        }

        if (Objects2.areEqual(intent != null ? intent.getAction() : null, "com.example.weft.RING")) {
            intent.setAction(null);
            // RING only updates the lock-screen state; no channel message is sent.
            EngineStarter.updateShowWhenLocked(RingLock.INSTANCE);
            return;
        }

        // Any other action is left untouched and not cleared.
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            return;
        }
        // ANSWER sends false and ANSWER_VIDEO sends true. An answer is still processed when
        // callChannel is null.
        if (action.equals("com.example.weft.ANSWER")) {
            ChannelBridge channel = callChannel;
            if (channel != null) {
                channel.send("answer", false, null);
            }
        } else if (action.equals("com.example.weft.ANSWER_VIDEO")) {
            ChannelBridge channel = callChannel;
            if (channel != null) {
                channel.send("answer", true, null);
            }
        } else {
            return;
        }
        // After an answer, the lock-screen state is updated and the call notifications are cleared
        // the same way as in engine teardown.
        EngineStarter.updateShowWhenLocked(AnswerLock.INSTANCE);
        intent.setAction(null);
        NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
        notificationManager.cancel(4202);

        DelayedCancel delayedCancel = new DelayedCancel(NotificationIds.ID, notificationManager, 3);
        new Handler(Looper.getMainLooper())
            .postDelayed(delayedCancel, 600L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // "back" goes to the prompt channel for every activity result, whatever its request code.
        ChannelBridge channelBridge = PermissionPrompt.channel;
        if (channelBridge != null) {
            channelBridge.send("back", null, null);
        }
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 4207) {
            PermissionPrompt.setGranted(resultCode == RESULT_OK);
        }
        // Collects the result's data uri and every ClipData uri, removing duplicates. For example,
        // data u and clip items u and v give two entries, each encoded with its uri and queried
        // size. A cancelled result or a null intent answers EmptyItems.
        if (requestCode == 7214) {
            Context appContext = this.getApplicationContext();
            boolean ok = resultCode == RESULT_OK;
            TaskExecutor slot = FileShareHelper.copyTaskRunner;
            ValuePair pending = (ValuePair) slot.pending;
            slot.pending = null;
            if (pending != null) {
                ResultCallback callback = (ResultCallback) pending.first;
                if (ok && intent != null) {
                    CollectedList picked = Lists.create();
                    Uri data = intent.getData();
                    if (data != null) {
                        picked.add(data);
                    }
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            if (uri != null) {
                                picked.add(uri);
                            }
                        }
                    }
                    CollectedList built = Lists.build(picked);
                    Iterable iterable = ListOps.toList(ListOps.distinct(built));
                    ArrayList results = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Uri uri = (Uri) iterator.next();
                        ValuePair uriPair = new ValuePair("uri", uri.toString());
                        Long size = FileShareHelper.querySize(appContext, uri);
                        ValuePair sizePair = new ValuePair("size", size);
                        results.add(JsonEncoder.encode(uriPair, sizePair));
                    }
                    callback.success(results);
                } else {
                    callback.success(EmptyItems.INSTANCE);
                }
            }
        }
        // The pending pair carries a File. On success with a data uri, a MultiTaskAction is
        // dispatched on MainThread.executor under "save"; otherwise the answer is false.
        if (requestCode == 7216) {
            Context appContext = this.getApplicationContext();
            boolean ok = resultCode == RESULT_OK;
            TaskExecutor slot = FileShareHelper.fileCopyTaskRunner;
            ValuePair pending = (ValuePair) slot.pending;
            slot.pending = null;
            if (pending != null) {
                ResultCallback callback = (ResultCallback) pending.first;
                File file = (File) pending.second;
                Uri data = intent != null ? intent.getData() : null;
                if (ok && data != null) {
                    MultiTaskAction action = new MultiTaskAction(appContext, data, file, 2);
                    callback.dispatch(MainThread.executor, "save", action);
                } else {
                    callback.success(Boolean.FALSE);
                }
            }
        }
        // Same flow as the previous block, with a list of files as the second item and a null
        // answer on failure.
        if (requestCode == 7217) {
            Context appContext = this.getApplicationContext();
            boolean ok = resultCode == RESULT_OK;
            TaskExecutor slot = FileShareHelper.sizeTaskRunner;
            ValuePair pending = (ValuePair) slot.pending;
            slot.pending = null;
            if (pending != null) {
                ResultCallback callback = (ResultCallback) pending.first;
                List files = (List) pending.second;
                Uri data = intent != null ? intent.getData() : null;
                if (ok && data != null) {
                    MultiTaskAction action = new MultiTaskAction(data, appContext, files, 3);
                    callback.dispatch(MainThread.executor, "save", action);
                } else {
                    callback.success(null);
                }
            }
        }
        Context appContext = this.getApplicationContext();
        // Only codes 4230, 4231 and 4232 are handled here; 4233 and anything below 4230 return at
        // once.
        if (requestCode < 4230 || requestCode >= 4233) return;
        // busy is cleared for any code in the range, even when no callback is pending.
        UriLauncher.busy = false;
        TaskExecutor slot = UriLauncher.pending;
        ValuePair pending = (ValuePair) slot.pending;
        slot.pending = null;
        if (pending == null) return;
        ResultCallback callback = (ResultCallback) pending.first;
        Uri data = intent != null ? intent.getData() : null;
        // A cancelled result or a missing uri answers null.
        if (resultCode != RESULT_OK || data == null) {
            callback.success(null);
            return;
        }
        // 4232 skips the persistable grant.
        if (requestCode != 4232) {
            try {
                appContext.getContentResolver().takePersistableUriPermission(data,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            catch (SecurityException securityException) {
                // Not every uri can be kept across restarts; it still works for now
            }
        }
        ValuePair uriPair = new ValuePair("uri", data.toString());
        // For 4230 the result is a tree uri, so the name is read from its root document. 4231 and
        // 4232 query the returned uri directly.
        Uri nameUri = requestCode == 4230
                ? DocumentsContract.buildDocumentUriUsingTree(data, DocumentsContract.getTreeDocumentId(data))
                : data;
        String name = null;
        // The cursor is closed on both paths: on a failure it is closed with the error attached
        // and the error is rethrown. A rethrown Exception, or a failed query, leaves name null.
        try {
            Cursor cursor = appContext.getContentResolver().query(nameUri, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        String displayName = cursor.getString(0);
                        // A row with a null display name gives "" and does not fall back. Only an
                        // empty cursor or a failed query leads to the fallback below.
                        name = displayName != null ? displayName : "";
                    }
                }
                catch (Throwable throwable) {
                    CloseUtils.closeSuppressed(cursor, throwable);
                    throw throwable;
                }
                cursor.close();
            }
        }
        catch (Exception exception) {
            name = null;
        }
        // Without a display name the uri's last segment stands in
        if (name == null) {
            String lastPathSegment = data.getLastPathSegment();
            name = lastPathSegment != null ? lastPathSegment : "";
        }
        // Answers with a JSON object holding the uri and the name.
        callback.success(JsonEncoder.encode(uriPair, new ValuePair("name", name)));
    }

}
