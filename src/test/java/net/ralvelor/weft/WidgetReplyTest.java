/*
 * Checks how WidgetReply routes a widget tap by its intent extras. With no room it finishes and
 * starts nothing. A plain reply shows a dialog whose Send button is enabled only for non-blank
 * text and sends that text on the weft/notify channel. With lock set, it hands off to MainActivity
 * with a LOCK_REPLY action, or opens the room with an OPEN_ROOM action when reply is false.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EngineStarter;

@RunWith(RobolectricTestRunner.class)
public class WidgetReplyTest {
    /**
     * The reply and lock flags and the title are always set; the room extra is added only for a
     * non-null room, so passing null tests its absence.
     */
    private static Intent intent(String room, boolean reply, boolean lock) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetReply.class)
                .putExtra("net.ralvelor.weft.WIDGET_REPLY", reply)
                .putExtra("net.ralvelor.weft.WIDGET_LOCK", lock)
                .putExtra("net.ralvelor.weft.WIDGET_TITLE", "Lobby");
        return room == null ? intent : intent.putExtra("net.ralvelor.weft.ROOM", room);
    }

    private static WidgetReply start(Intent intent) {
        // Only create() runs, so every outcome checked here is reached during onCreate.
        return Robolectric.buildActivity(WidgetReply.class, intent).create().get();
    }

    @Test
    public void withoutARoomItFinishes() {
        WidgetReply activity = start(intent(null, true, false));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void plainReplySendsTheTextTypedInItsDialog() {
        FlutterJNI jni = EngineStarter.startEngine(RuntimeEnvironment.getApplication(), "the test").engine.jni;
        int before = jni.sent.size();
        WidgetReply activity = start(intent("lobby", true, false));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Lobby", shadowOf(dialog).getTitle().toString());
        Button send = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // The dialog's custom view is a FrameLayout whose first child is the text field.
        EditText input = (EditText) ((FrameLayout) shadowOf(dialog).getView()).getChildAt(0);
        // Send stays disabled for empty text and for text of spaces only, such as "   ".
        assertFalse(send.isEnabled());
        input.setText("   ");
        assertFalse(send.isEnabled());
        input.setText("See you there");
        assertTrue(send.isEnabled());
        send.performClick();
        // The looper is idled so anything the click posted has run before the traffic is read.
        ShadowLooper.idleMainLooper();

        // Skipping the messages sent before the activity started leaves exactly one: a "reply"
        // call whose argument map holds the typed text.
        List<String> sent = Launcher.traffic(jni).subList(before, jni.sent.size());
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("weft/notify reply {") && sent.get(0).contains("text=See you there"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockAndOpenCasesGoToMainActivity() {
        // Reply and lock both true give LOCK_REPLY with the room; reply false with lock true gives
        // OPEN_ROOM with the data "weft:" plus the room.
        Intent lock = shadowOf(start(intent("lobby", true, true))).getNextStartedActivity();
        assertEquals("net.ralvelor.weft.LOCK_REPLY", lock.getAction());
        assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("lobby", lock.getStringExtra("net.ralvelor.weft.ROOM"));

        Intent open = shadowOf(start(intent("lobby", false, true))).getNextStartedActivity();
        assertEquals("net.ralvelor.weft.OPEN_ROOM", open.getAction());
        assertEquals("weft:lobby", open.getDataString());
    }
}
