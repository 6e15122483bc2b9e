package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.core.telecom.CallsManager;

import com.valsaza.webrtc.audio.AudioSwitchManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.BaseActivity;
import unnamed.CallTelecomBridge;
import unnamed.EnginePlugin;
import unnamed.EngineView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        started.add(controller);
        controller.create().start().resume().visible();
        Launcher.settle();
        return controller.get();
    }

    private static List<String> traffic(MainActivity activity) {
        return Launcher.traffic(activity.engine.jni);
    }

    @After
    public void tearDown() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        MainActivity.volumeKeysCaptured = false;
        MainActivity.linkReady = false;
        CallTelecomBridge.callState = null;
        CallTelecomBridge.telecomController = null;
    }

    @Test
    public void showsTheEnginesView() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        EngineView view = activity.findViewById(BaseActivity.VIEW_ID);
        assertSame(activity.engine, view.getAttachedFlutterEngine());
        assertTrue(activity.engine.jni.isRunning());
        assertTrue(traffic(activity).contains("flutter/lifecycle AppLifecycleState.resumed"));
    }

    @Test
    public void secureScreenFollowsAppLockAndSecureScreen() {
        MainActivity plain = start(Launcher.intentFor("launch"));
        assertEquals(0, plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        started.remove(0).pause().stop().destroy();
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putBoolean("flutter.appLock", true).commit();
        MainActivity locked = start(Launcher.intentFor("launch"));
        assertTrue((locked.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void launcherDuplicateOverItsTaskFinishesAtOnce() {
        MainActivity first = start(Launcher.intentFor("launch"));
        ActivityController<MainActivity> duplicate = Robolectric.buildActivity(MainActivity.class, Launcher.intentFor("launch"));
        shadowOf(duplicate.get()).setIsTaskRoot(false);
        duplicate.create();
        assertTrue(duplicate.get().isFinishing());
        duplicate.destroy();
        assertSame(first, MainActivity.currentActivity);
        assertSame(first, first.engine.getActivity());
    }

    @Test
    public void capturedVolumeKeysGoOnTheKeyChannelOncePerPress() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        Launcher.callAsDart(activity.engine.jni, "weft/camera", "volumeKeys", Collections.singletonMap("on", true));
        KeyEvent down = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0);
        assertTrue(activity.dispatchKeyEvent(down));
        activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 50, 1));
        activity.dispatchKeyEvent(new KeyEvent(0, 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0));
        List<String> keys = new ArrayList<>();
        for (String line : traffic(activity)) {
            if (line.startsWith("weft/camera key ")) {
                keys.add(line);
            }
        }
        assertEquals(Arrays.asList("weft/camera key true", "weft/camera key false"), keys);
    }

    @Test
    public void orientationLockFollowsTheScreensShortSide() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        List<String> portrait = Arrays.asList("DeviceOrientation.portraitUp");
        Launcher.callAsDart(activity.engine.jni, "flutter/platform", "SystemChrome.setPreferredOrientations", portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        Launcher.callAsDart(activity.engine.jni, "flutter/platform", "SystemChrome.setPreferredOrientations", portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    private static int mentions(List<String> traffic, String text) {
        int count = 0;
        for (String line : traffic) {
            if (line.contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void shareRoomLinkAndOpenRoomReachTheEngine() {
        MainActivity activity = start(Launcher.intentFor("share"));
        Launcher.callAsDart(activity.engine.jni, "weft/window", "ready", null);
        assertTrue(mentions(traffic(activity), "Shared from the launcher") > 0);
        activity.onNewIntent(Launcher.intentFor("link"));
        assertTrue(traffic(activity).contains("weft/window link https://weft.example/#/room/lobby"));
        int lobby = mentions(traffic(activity), "lobby");
        activity.onNewIntent(Launcher.intentFor("room"));
        Launcher.settle();
        assertTrue(mentions(traffic(activity), "lobby") > lobby);
    }

    @Test
    public void backPressAndResultsGoToTheEngine() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        List<String> got = new ArrayList<>();
        activity.engine.plugins.add(new EnginePlugin() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                got.add("result " + requestCode + " " + data.getData());
                return true;
            }

            @Override
            public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                got.add("permission " + requestCode + " " + permissions[0] + " " + grantResults[0]);
                return true;
            }
        });
        activity.onBackPressed();
        assertTrue(traffic(activity).contains("flutter/navigation popRoute null"));
        activity.onRequestPermissionsResult(4206, new String[] {"android.permission.READ_CONTACTS"}, new int[] {0});
        activity.onActivityResult(4213, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts/1")));
        assertEquals(Arrays.asList("permission 4206 android.permission.READ_CONTACTS 0", "result 4213 content://contacts/1"), got);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void callsOnTheCallChannelGoThroughTheTelecomSystemAndTheCallService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELECOM, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioManager audio = app.getSystemService(AudioManager.class);
        AudioSwitchManager.instance = null;
        CallsManager.live.clear();
        MainActivity activity = start(Launcher.intentFor("launch"));
        assertNotNull(AudioSwitchManager.instance);
        for (String id : new String[] {"a", "b"}) {
            call(activity, "incoming", Map.of("id", id, "address", "Ann"));
            assertEquals(1, CallsManager.live.size());
            call(activity, "answer", Map.of("id", id));
            call(activity, "update", Map.of("id", id, "linkedId", id, "number", "Ann", "connected", true, "active", true));
            ServiceController<CallService> service = Robolectric.buildService(CallService.class,
                    shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            assertEquals("Ann", shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
            // A resume while the service runs with the types the call may hold does not start it again.
            started.get(0).pause().resume();
            assertNull(shadowOf(app).getNextStartedService());

            call(activity, "update", Map.of("id", id, "number", "Ann", "connected", true, "active", true, "muted", true));
            assertTrue(audio.isMicrophoneMute());
            // The system tells of the mute asked of it, then of an unmute made elsewhere.
            Intent muteChanged = new Intent(AudioManager.ACTION_MICROPHONE_MUTE_CHANGED);
            app.sendBroadcast(muteChanged);
            Launcher.settle();
            audio.setMicrophoneMute(false);
            app.sendBroadcast(muteChanged);
            call(activity, "hold", Map.of("on", true));
            assertEquals("success true", call(activity, "resume", Map.of("id", id)));
            call(activity, "end", Map.of("id", id, "reason", "hungUp", "wasActive", true));
            assertTrue(CallsManager.live.isEmpty());
            assertEquals(CallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            service.destroy();
            assertTrue(traffic(activity).containsAll(List.of("weft/call routes {current=earpiece, available=[earpiece, speaker], id=" + id + "}",
                    "weft/call telecomMute {id=" + id + ", muted=false}")));
        }
        assertTrue(traffic(activity).containsAll(List.of("weft/call telecom true", "weft/call hold {id=null, on=true}")));
        assertEquals("success null", call(activity, "end", Map.of("id", "x", "reason", "hungUp")));
    }

    private static String call(MainActivity activity, String method, Object arguments) {
        return Launcher.callAsDart(activity.engine.jni, "weft/call", method, arguments);
    }
}
