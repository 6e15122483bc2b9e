/*
 * Tests CallService's start command against its static call state. With a live call marked
 * started, the service goes foreground under NOTIFICATION_ID with the app name as title and "Video
 * call" as text, uses up the one pending start, and records its foreground types. With no call
 * started, the start makes the service stop itself, and destroy clears the recorded types.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    /**
     * CallService keeps this state in static fields, which outlive a test. Clearing them keeps one
     * test's call from leaking into the next.
     */
    @After
    public void reset() {
        CallService.started = false;
        CallService.video = false;
        CallService.appName = null;
        CallService.pendingStarts = 0;
        CallService.foregroundTypes = null;
    }

    @Test
    public void aLiveCallRunsInTheForegroundWithItsNotification() {
        CallService.started = true;
        CallService.video = true;
        CallService.appName = "Weft";
        CallService.pendingStarts = 1;
        // Start id 1 matches the one pending start set above.
        ServiceController<CallService> controller = Robolectric.buildService(CallService.class).create().startCommand(0, 1);

        ShadowService service = shadowOf(controller.get());
        assertEquals(CallService.NOTIFICATION_ID, service.getLastForegroundNotificationId());
        Notification notification = service.getLastForegroundNotification();
        assertEquals("Weft", notification.extras.getString(Notification.EXTRA_TITLE));
        // video being true is what the test pairs with the "Video call" text.
        assertEquals("Video call", notification.extras.getString(Notification.EXTRA_TEXT));
        // The start command used up the one pending start: 1 became 0.
        assertEquals(0, CallService.pendingStarts);
        // The recorded types must equal what serviceTypes gives for this application.
        assertEquals(Integer.valueOf(CallService.serviceTypes(RuntimeEnvironment.getApplication())), CallService.foregroundTypes);
    }

    @Test
    public void aStartAfterTheCallEndedStopsTheService() {
        // started is left false, as reset sets it, so this start comes after the call has ended.
        CallService.pendingStarts = 1;
        ServiceController<CallService> controller = Robolectric.buildService(CallService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // Destroying the service clears the recorded foreground types back to null.
        controller.destroy();
        assertNull(CallService.foregroundTypes);
    }
}
