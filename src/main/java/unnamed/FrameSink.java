package unnamed;

import java.util.function.Consumer;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/** Passes each frame of a track to the frame plugin's consumer, with whether it shows a screen. */
public final class FrameSink implements VideoSink {
    public final Consumer consumer;
    public final boolean screen;

    public FrameSink(Consumer consumer, boolean screen) {
        this.consumer = consumer;
        this.screen = screen;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        consumer.accept(new ValuePair(frame, screen));
    }
}
