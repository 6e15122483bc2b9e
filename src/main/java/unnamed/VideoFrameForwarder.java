/*
 * Adapts WebRTC video frames for a generic consumer. Each frame is converted to I420, and its
 * dimensions, plane data, strides, rotation and the mirrored flag reach the consumer as one Object
 * array.
 */
package unnamed;

import java.util.function.Consumer;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public final class VideoFrameForwarder implements VideoSink {

    public final Consumer consumer;
    public final boolean mirrored;

    public VideoFrameForwarder(Consumer consumer, boolean mirrored) {
        this.consumer = consumer;
        this.mirrored = mirrored;
    }

    // Passes the I420 planes with sizes, strides, rotation and the flag on, then releases the buffer.
    @Override
    public final void onFrame(VideoFrame frame) {

        // The I420 buffer is released in the finally block even if the consumer throws.
        VideoFrame.I420Buffer buffer = frame.getBuffer().toI420();
        if (buffer == null) {
            return;
        }

        try {
            // The layout is fixed: 0 width, 1 height, 2 to 7 Y, U and V data each followed by its
            // stride, 8 rotation, 9 mirrored.
            Object[] arrayOfAnyForwardedArgs = new Object[10];
            arrayOfAnyForwardedArgs[0] = buffer.getWidth();

            arrayOfAnyForwardedArgs[1] = buffer.getHeight();

            arrayOfAnyForwardedArgs[2] = buffer.getDataY();

            arrayOfAnyForwardedArgs[3] = buffer.getStrideY();

            arrayOfAnyForwardedArgs[4] = buffer.getDataU();

            arrayOfAnyForwardedArgs[5] = buffer.getStrideU();

            arrayOfAnyForwardedArgs[6] = buffer.getDataV();

            arrayOfAnyForwardedArgs[7] = buffer.getStrideV();

            arrayOfAnyForwardedArgs[8] = frame.getRotation();

            arrayOfAnyForwardedArgs[9] = mirrored;

            // The consumer must finish with the plane buffers before returning, since the buffer
            // is released right after.
            consumer.accept(arrayOfAnyForwardedArgs);
        } finally {
            buffer.release();
        }
    }
}
