/*
 * Checks under Robolectric that TransferService uses up one pending start per start command, shows
 * an indeterminate "File transfers" foreground notification while the static active flag is set,
 * and stops itself once no start is pending and active is false. Both flags are static and set
 * directly before the service is built.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class TransferServiceTest {
    @After
    public void tearDown() {
        // These statics outlive each test, so they are reset to the values the second test relies
        // on: active false and no pending starts.
        TransferService.active = false;
        TransferService.pendingStarts = 0;
    }

    @Test
    public void showsTransferProgressInTheForegroundWhileActive() {
        TransferService.active = true;
        TransferService.pendingStarts = 1;
        TransferService service = Robolectric.buildService(TransferService.class).create().get();

        service.onStartCommand(new Intent(), 0, 1);

        ShadowService shadow = shadowOf(service);
        assertFalse(shadow.isStoppedBySelf());
        // The count drops from 1 to 0 here, yet the service keeps running because active is true.
        assertEquals(0, TransferService.pendingStarts);
        assertEquals(4208, shadow.getLastForegroundNotificationId());
        Notification note = shadow.getLastForegroundNotification();
        assertEquals("transfer", note.getChannelId());
        assertEquals("File transfers", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(note.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
    }

    @Test
    public void stopsOnceNoTransferIsLeft() {
        TransferService.pendingStarts = 2;
        TransferService service = Robolectric.buildService(TransferService.class).create().get();

        // With 2 pending and active false, the first command leaves 1 and the service keeps
        // running; the second brings the count to 0 and the service stops itself.
        service.onStartCommand(new Intent(), 0, 1);
        assertFalse(shadowOf(service).isStoppedBySelf());

        service.onStartCommand(new Intent(), 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
