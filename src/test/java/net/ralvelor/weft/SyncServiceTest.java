/*
 * Checks that SyncService decides on each start command from the keepSyncing preference. When it
 * is on, the service runs in the foreground with an ongoing notification on the "sync" channel and
 * returns START_STICKY. When it is off, it clears SyncService.enabled, stops itself, never enters
 * the foreground and returns START_NOT_STICKY.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    @After
    public void tearDown() {
        // The static flag is reset so one test's value cannot leak into another.
        SyncService.enabled = false;
    }

    private static void keepSyncing(boolean on) {
        // Committed synchronously so the service reads the value when onStartCommand runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putBoolean("flutter.keepSyncing", on).commit();
    }

    @Test
    public void runsInTheForegroundWhileKeepSyncingIsOn() {
        keepSyncing(true);
        SyncService service = Robolectric.buildService(SyncService.class).create().get();

        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));

        ShadowService shadow = shadowOf(service);
        assertFalse(shadow.isStoppedBySelf());
        // 4204 is the notification id the service is expected to use for its foreground
        // notification.
        assertEquals(4204, shadow.getLastForegroundNotificationId());
        Notification note = shadow.getLastForegroundNotification();
        assertEquals("sync", note.getChannelId());
        assertEquals("Weft is connected", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((note.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // The service must have created the "sync" channel with the user-visible name
        // "Connection".
        assertEquals("Connection", manager.getNotificationChannel("sync").getName().toString());
    }

    @Test
    public void stopsWhenKeepSyncingIsOff() {
        keepSyncing(false);
        // Setting the flag to true first lets the test show that a start command with the
        // preference off clears it.
        SyncService.enabled = true;
        SyncService service = Robolectric.buildService(SyncService.class).create().get();

        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));

        assertFalse(SyncService.enabled);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // No foreground notification means the service stopped without ever entering the
        // foreground.
        assertNull(shadowOf(service).getLastForegroundNotification());
    }
}
