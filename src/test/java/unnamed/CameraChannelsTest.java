/*
 * Tests the Pigeon message channels under the "dev.flutter.pigeon.camera_android_camerax." prefix.
 * A fake Messenger captures each handler that a setUp call registers. call then encodes the
 * arguments with the registrar's codec, invokes the handler and decodes its reply. Objects travel
 * as long instance ids kept in the registrar's instances map. The checks cover an aspect-ratio
 * strategy, a resolution strategy's fallback rule, an error reply for an unknown id, and a pending
 * recording that can start only once.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.camera.video.PendingRecording;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraChannelsTest {
    private final HashMap<String, Messenger.Handler> handlers = new HashMap<>();
    private final Messenger messenger = new Messenger() {
        public void send(String channel, ByteBuffer message, Reply callback) {}

        public void setMessageHandler(String channel, Handler handler) {
            handlers.put(channel, handler);
        }
    };
    private final ApiRegistrar registrar = new ApiRegistrar();

    /**
     * Returns null if the handler has not replied by the time onMessage returns, because the reply
     * slot is read straight afterward.
     */
    private List call(String api, Object... args) {
        Codec codec = registrar.getCodec();
        Object[] answer = new Object[1];
        handlers.get("dev.flutter.pigeon.camera_android_camerax." + api)
                .onMessage(codec.encodeMessage(Arrays.asList(args)), r -> answer[0] = codec.decodeMessage(r));
        return (List) answer[0];
    }

    @Test
    public void aspectRatioAndResolutionAreChosen() {
        AspectRatioStrategyApi.setUp(messenger, new ApiHost(registrar));
        ResolutionStrategyApi.setUp(messenger, new ResolutionStrategyHost(registrar));
        // Creates instance 7 from the arguments 1 and 0, after which its preferred aspect ratio
        // reads back as 1.
        call("AspectRatioStrategy.pigeon_defaultConstructor", 7L, 1L, 0L);
        assertEquals(Arrays.asList(1L), call("AspectRatioStrategy.getPreferredAspectRatio", 7L));
        Object highest = call("ResolutionStrategy.highestAvailableStrategy").get(0);
        assertEquals(Arrays.asList(0L), call("ResolutionStrategy.getFallbackRule", highest));
        // Unknown id 8 answers with a three-element error list: exception class name, message and
        // null details.
        assertEquals(Arrays.asList("IllegalArgumentException", "No instance 8", null),
                call("AspectRatioStrategy.getFallbackRule", 8L));
    }

    @Test
    public void pendingRecordingStartsOnce() {
        PendingRecordingApi.registerPendingRecordingChannels(messenger, new PendingRecordingHandler(registrar));
        ArrayList<Object> events = new ArrayList<>();
        // Instances go straight into the registrar under ids 1 and 2; the second is a consumer
        // that collects recording events.
        registrar.instances.put(1L, new PendingRecording());
        registrar.instances.put(2L, (Consumer<Object>) events::add);
        call("PendingRecording.withAudioEnabled", 1L, true);
        assertTrue(call("PendingRecording.start", 1L, 2L).get(0) instanceof Long);
        // The start event is posted to the main looper, so it reaches the consumer only after the
        // looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Start"), events);
        // Starting the same pending recording a second time answers with an IllegalStateException
        // error.
        assertEquals("IllegalStateException", call("PendingRecording.start", 1L, 2L).get(0));
    }
}
