package com.valsaza.webrtc.audio;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;

public class WeftSoundTest {
    @Test
    public void mixesSoundIntoCapture() {
        WeftSound s = new WeftSound();
        s.set(new short[] {100, 200, 300});
        ByteBuffer b = ByteBuffer.allocate(16).order(ByteOrder.nativeOrder());
        b.asFloatBuffer().put(new float[] {1, 1, 1, 1});
        s.process(1, 4, b);
        float[] o = new float[4];
        b.asFloatBuffer().get(o);
        assertArrayEquals(new float[] {101, 201, 1, 1}, o, 0f);
    }
}
