package unnamed;

import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Draws camera frames to target on its GL thread. configure builds the drawing for the current
 * inputFormat; programFormat is the format it was last built for.
 */
public final class RenderLoop {
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;
    public InputFormat programFormat;
    public Surface target;

    public void configure(Surface target) {
        this.target = target;
        programFormat = inputFormat;
    }
}
