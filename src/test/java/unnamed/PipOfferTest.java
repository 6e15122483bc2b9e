/*
 * Checks that a picture-in-picture offer becomes platform params with one remote action per button
 * and auto-enter on. Tapping an action sends a pipAction call carrying that button's id over the
 * call channel. A recorder messenger decodes each outgoing call into one string. The call channel
 * and the action cache are static, so both are cleared after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.ralvelor.weft.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipOfferTest {
    /** Keeps what goes to the engine, decoded. */
    private static final class Recorder implements Messenger {
        /**
         * One entry per send: channel, method and arguments joined by spaces.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void send(String channel, ByteBuffer message, Reply callback) {
            ArgumentBundle call = StandardCallCodec.INSTANCE.decodeMethodCall(message);
            calls.add(channel + " " + call.method + " " + call.arguments);
        }

        /**
         * Nothing is received from the engine here, so handlers are ignored.
         */
        @Override
        public void setMessageHandler(String channel, Handler handler) {
        }
    }

    @After
    public void tearDown() {
        MainActivity.callChannel = null;
        ActionCache.cache.clear();
    }

    @Test
    public void buttonTapsReachTheEngine() throws Exception {
        // Also cleared first, so actions cached by an earlier test cannot be reused here.
        ActionCache.cache.clear();
        Recorder engine = new Recorder();
        // Taps report through this static channel, named weft/call, which the expected strings
        // start with.
        MainActivity.callChannel = new ChannelBridge(engine, "weft/call");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // With mic true the title is Mute and with camera false it is Camera on; 16 and 9 are
        // passed as given.
        PipOffer offer = new PipOffer(true, Lists.of(new ValuePair<>("mic", true), new ValuePair<>("camera", false),
                new ValuePair<>("hangUp", true), new ValuePair<>("other", true)), 16, 9);

        PictureInPictureParams params = offer.toPictureInPictureParams(activity);

        List<String> titles = new ArrayList<>();
        for (RemoteAction action : params.getActions()) {
            titles.add(action.getTitle().toString());
        }
        // Each label names what a tap does; an unknown id gets the play/pause pair.
        assertEquals(List.of("Mute", "Camera on", "Hang up", "Pause"), titles);
        assertTrue(params.isAutoEnterEnabled());

        // Hang up is sent before mic, and once the main looper is idled the recorded calls follow
        // that same order.
        params.getActions().get(2).getActionIntent().send();
        params.getActions().get(0).getActionIntent().send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("weft/call pipAction hangUp", "weft/call pipAction mic"), engine.calls);
    }
}
