package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;

@RunWith(RobolectricTestRunner.class)
public class BackgroundProcessorTest {

    /** A 64 by 48 frame: a bright person of 200 in the middle of a dark room of 30. */
    private static VideoFrame personInARoom() {
        JavaI420Buffer buffer = JavaI420Buffer.allocate(64, 48);
        ByteBuffer luma = buffer.getDataY();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                luma.put(y * 64 + x, (byte) (x >= 16 && x < 48 && y >= 12 && y < 36 ? 200 : 30));
            }
        }
        ByteBuffer u = buffer.getDataU();
        ByteBuffer v = buffer.getDataV();
        while (u.hasRemaining()) {
            u.put((byte) 128);
            v.put((byte) 128);
        }
        return new VideoFrame(buffer, 0, 1L);
    }

    private static int luma(VideoFrame frame, int x, int y) {
        return ((VideoFrame.I420Buffer) frame.getBuffer()).getDataY().get(y * 64 + x) & 0xff;
    }

    @Test
    public void theRoomIsDarkUntilAMaskIsReadyThenThePersonShowsOverTheBlurredRoom() throws Exception {
        BackgroundProcessor.lastFrame = null;
        BackgroundProcessor.previousFrame = null;
        BackgroundProcessor.started = false;
        // What the background channel's "set" puts there when it is turned on without a picture.
        BackgroundProcessor.backgroundConfig = new BackgroundConfig(null);

        VideoFrame first = BackgroundProcessor.instance.onFrame(personInARoom());
        assertEquals(40, luma(first, 32, 24));
        assertEquals(40, luma(first, 0, 0));

        // The mask is made on the processor's own thread; this waits for it.
        BackgroundProcessor.executor.submit(() -> { }).get();
        assertNotNull(BackgroundProcessor.lastFrame);

        VideoFrame second = BackgroundProcessor.instance.onFrame(personInARoom());
        assertEquals(200, luma(second, 32, 24));
        assertTrue(luma(second, 0, 0) < 100);
    }
}
