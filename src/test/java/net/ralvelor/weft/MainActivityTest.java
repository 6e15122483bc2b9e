package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import unnamed.BaseActivity;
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
    public void theLogTakesTheQuietInstallsLine() throws Exception {
        MainActivity activity = start(Launcher.intentFor("launch"));
        File apk = new File(activity.getCacheDir(), "update.apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        Launcher.callAsDart(activity.engine.jni, "weft/update", "installQuietly", Collections.singletonMap("path", apk.getPath()));
        assertTrue(Launcher.callAsDart(activity.engine.jni, "weft/log", "take", null).contains("I/QuietInstall: session "));
    }

    @Test
    public void aTransferShowsItsNotificationUntilItEnds() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        NotificationManager notes = activity.getSystemService(NotificationManager.class);
        Launcher.callAsDart(activity.engine.jni, "weft/files", "transferStart", null);
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        ServiceController<TransferService> service = Robolectric.buildService(TransferService.class, started).create().startCommand(0, 1);
        assertNotNull(shadowOf(notes).getNotification(4208));
        Launcher.callAsDart(activity.engine.jni, "weft/files", "transferEnd", null);
        service.get().onStartCommand(shadowOf(activity.getApplication()).getNextStartedService(), 0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertNull(shadowOf(notes).getNotification(4208));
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
}
