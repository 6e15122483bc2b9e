/*
 * Exercises CallTelecomBridge.handleAction, which applies the output objects that CallController
 * produces to the androidx core telecom layer and to the device audio. Telecom work completes
 * asynchronously. The tests therefore poll with waitFor, draining the main looper between checks,
 * until the static telecomController holds the expected call record or state. restoreAudio is
 * checked on its own: it returns normal mode and unmutes unless a voice message is flagged.
 * Ringing and the WebRTC audio route are checked separately.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.telecom.DisconnectCause;

import androidx.core.telecom.CallAttributesCompat;
import androidx.core.telecom.CallControlScope;
import androidx.core.telecom.CallEndpointCompat;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallTelecomBridgeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        // Both fields are static, so a leftover controller or voice-message flag would change the
        // next test's results.
        CallTelecomBridge.telecomController = null;
        AppFlags.voiceMessage = false;
    }

    @Test
    public void aCallGoesThroughTheSystemAndAnsweredWithVideoMovesToTheLoudspeaker() throws Exception {
        CallRecord record = addIncomingVideoCall();
        CallControlScope control = record.callScope.control;
        assertEquals(CallAttributesCompat.DIRECTION_INCOMING, control.attributes.getDirection());
        assertEquals(CallAttributesCompat.CALL_TYPE_VIDEO_CALL, control.attributes.getCallType());

        CallTelecomBridge.handleAction(context, new AnswerOutput(1, true));
        // Answering is asynchronous; the ActiveOutput is sent only after the control scope reports
        // active.
        waitFor(control::isActive);
        CallTelecomBridge.handleAction(context, new ActiveOutput(1, true));
        // An active call with video moves its endpoint to the loudspeaker.
        waitFor(() -> record.currentEndpoint.getType() == CallEndpointCompat.TYPE_SPEAKER);

        CallTelecomBridge.handleAction(context, new RemoveOutput(1, DisconnectCause.LOCAL));
        waitFor(control::isEnded);
        // After removal, the controller's map no longer holds a record for id 1.
        assertFalse(CallTelecomBridge.telecomController.calls.containsKey(1));
    }

    @Test
    public void aCallAnsweredWithoutVideoStaysAtTheEarpiece() throws Exception {
        CallRecord record = addIncomingVideoCall();
        CallTelecomBridge.handleAction(context, new ActiveOutput(1, false));
        // There is no condition to wait on when nothing should change, so a short sleep and a
        // drained looper give any switch time to happen before the endpoint is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallEndpointCompat.TYPE_EARPIECE, record.currentEndpoint.getType());
        assertNull(record.pendingEndpointType);
    }

    @Test
    public void theSoundIsGivenBackAfterTheLastCallUnlessAVoiceMessagePlaysAtTheEar() {
        AudioManager audio = context.getSystemService(AudioManager.class);
        AppFlags.voiceMessage = true;
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audio.setMicrophoneMute(true);
        // With voiceMessage set, restoreAudio leaves both the communication mode and the mute as
        // they were.
        CallTelecomBridge.restoreAudio(context, 0);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertTrue(audio.isMicrophoneMute());

        AppFlags.voiceMessage = false;
        CallTelecomBridge.restoreAudio(context, 0);
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isMicrophoneMute());
    }

    @Test
    public void aRingingCallHoldsTheHeadsetButtonUntilItStops() {
        CallTelecomBridge.handleAction(context, new RingOutput(true));
        // RingSession.session is static; ringing keeps an active session there and stopping clears
        // it to null.
        assertTrue(RingSession.session.isActive());
        CallTelecomBridge.handleAction(context, new RingOutput(false));
        assertNull(RingSession.session);
    }

    @Test
    public void aCallOnWebRtcsOwnSoundHoldsTheCommunicationModeThroughAudioSwitch() {
        AudioManager audio = context.getSystemService(AudioManager.class);
        // The manager is built before the route output and stopped through its static instance
        // afterward, and normal mode returns only at that stop.
        new com.valsaza.webrtc.audio.AudioSwitchManager(context);
        CallTelecomBridge.handleAction(context, new AudioRouteOutput(AudioMode.WEBRTC, true));
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        com.valsaza.webrtc.audio.AudioSwitchManager.instance.stop();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }

    private CallRecord addIncomingVideoCall() throws InterruptedException {
        CallTelecomBridge.handleAction(context, new AddOutput(1, "Ann", true, true));
        // A one-element array lets the lambda hand the found record out, since a lambda can
        // capture only effectively final locals.
        CallRecord[] added = new CallRecord[1];
        waitFor(() -> {
            TelecomCallManager manager = CallTelecomBridge.telecomController;
            added[0] = manager.calls.get(1);
            // The record counts as ready only once its call scope and current endpoint are both
            // filled in.
            return added[0] != null && added[0].callScope != null && added[0].currentEndpoint != null;
        });
        return added[0];
    }

    /**
     * Polls every 10 ms for up to 5 s and fails with "waited 5 s" at the deadline; draining the
     * main looper each round lets posted callbacks run.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited 5 s", System.currentTimeMillis() < until);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
