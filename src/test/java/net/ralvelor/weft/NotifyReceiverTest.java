/*
 * Exercises the notification action receiver with reply and mark-read intents and watches what it
 * sends to the Flutter engine through that engine's recorded FlutterJNI traffic. Setup starts an
 * engine and remembers how many messages it had already sent, so sent() returns only this test's
 * messages. Teardown clears the responder so no canned answer outlives a test. receive() runs
 * onReceive against a pending result, and that result's shadow future shows whether the receiver
 * finished, either on Dart's answer or after a timeout.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EngineStarter;
import unnamed.StandardCallCodec;

@RunWith(RobolectricTestRunner.class)
public class NotifyReceiverTest {
    private FlutterJNI jni;
    /**
     * Number of messages the engine had sent before the test began, used as the start offset into
     * its traffic.
     */
    private int before;

    @Before
    public void startEngine() {
        jni = EngineStarter.startEngine(RuntimeEnvironment.getApplication(), "the test").engine.jni;
        before = jni.sent.size();
    }

    @After
    public void tearDown() {
        jni.responder = null;
    }

    /**
     * Drops everything before the remembered offset, so startup traffic never counts toward a
     * test's assertions.
     */
    private List<String> sent() {
        List<String> all = Launcher.traffic(jni);
        return all.subList(before, all.size());
    }

    /**
     * Builds an intent addressed to NotifyReceiver. The room extra and the RemoteInput result
     * under "text" are added only when non-null, so passing null lets a test leave either one out.
     */
    private static Intent intent(String action, String room, String reply) {
        Intent intent = new Intent(action).setClass(RuntimeEnvironment.getApplication(), NotifyReceiver.class);
        if (room != null) {
            intent.putExtra("net.ralvelor.weft.ROOM", room);
        }
        if (reply != null) {
            Bundle results = new Bundle();
            results.putCharSequence("text", reply);
            // addResultsToIntent stores the bundle in the intent the way a notification's inline
            // reply does, under the "text" key the RemoteInput was built with.
            RemoteInput.addResultsToIntent(new RemoteInput[] {new RemoteInput.Builder("text").build()}, intent, results);
        }
        return intent;
    }

    /** Delivers intent as Android would; the result tells when the broadcast is finished. */
    private static Future<?> receive(Intent intent) {
        // Gives the receiver a pending result it can finish later; Robolectric's shadow of that
        // result completes the returned future when finish is called.
        BroadcastReceiver.PendingResult pending = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        NotifyReceiver receiver = new NotifyReceiver();
        receiver.setPendingResult(pending);
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        // Runs whatever onReceive posted to the main looper before the future is inspected.
        ShadowLooper.idleMainLooper();
        return ((ShadowBroadcastPendingResult) Shadow.extract(pending)).getFuture();
    }

    @Test
    public void replySendsTheTextForTheRoomMarksItSeenAndFinishesOnTheAnswer() {
        // Every message the engine sends is answered at once with an encoded success envelope
        // carrying null, so the reply call is answered and the broadcast can finish immediately.
        jni.responder = (channel, message) -> StandardCallCodec.INSTANCE.encodeSuccessEnvelope(null);

        assertTrue(receive(intent("net.ralvelor.weft.REPLY", "lobby", "On my way")).isDone());

        List<String> sent = sent();
        // Exactly two messages are expected: the reply, carrying room and text as a map, followed
        // by "seen" for the room.
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).startsWith("weft/notify reply {"));
        assertTrue(sent.get(0).contains("room=lobby") && sent.get(0).contains("text=On my way"));
        assertEquals("weft/notify seen lobby", sent.get(1));
    }

    @Test
    public void markReadMarksTheRoomReadAndFinishesAfterEightSecondsWithoutAnswer() {
        // No responder is set, so nothing answers and only the receiver's timer can finish the
        // broadcast.
        Future<?> finished = receive(intent("net.ralvelor.weft.MARK_READ", "lobby", null));

        assertTrue(sent().get(0).startsWith("weft/notify read {"));
        assertEquals("weft/notify seen lobby", sent().get(1));
        // Advancing 7999 ms and then 1 ms more pins the finish to exactly 8000 ms after receive.
        ShadowLooper.idleMainLooper(7999, TimeUnit.MILLISECONDS);
        assertFalse(finished.isDone());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(finished.isDone());
    }

    @Test
    public void blankReplyOrNoRoomDoesNothing() {
        // Reply text made only of spaces counts as blank, and a mark-read with no room extra is
        // ignored, so neither sends anything.
        receive(intent("net.ralvelor.weft.REPLY", "lobby", "  "));
        receive(intent("net.ralvelor.weft.MARK_READ", null, null));
        assertTrue(sent().isEmpty());
    }
}
