/*
 * Checks that WeftSound mixes a set sound into captured float audio. Four samples of 1 become 101,
 * 201, 1 and 1.
 */
package com.valsaza.webrtc.audio;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class WeftSoundTest {
    @Test
    public void mixesSoundIntoCapture() {
        WeftSound sound = new WeftSound();
        sound.set(new short[] {100, 200, 300});
        // Sixteen bytes hold four floats. The native order is set before asFloatBuffer, because
        // the float view takes the buffer's byte order.
        ByteBuffer audio = ByteBuffer.allocate(16).order(ByteOrder.nativeOrder());
        audio.asFloatBuffer().put(new float[] {1, 1, 1, 1});
        sound.process(1, 4, audio);
        float[] mixed = new float[4];
        audio.asFloatBuffer().get(mixed);
        // Only the first two sound samples are expected added, so 300 does not appear and the last
        // two floats stay 1.
        assertArrayEquals(new float[] {101, 201, 1, 1}, mixed, 0f);
    }
}
