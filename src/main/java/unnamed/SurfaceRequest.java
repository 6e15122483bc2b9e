package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A camera's request for a surface of resolution and format to draw into. It is answered once,
 * with a surface or a refusal; a surface given after that is handed straight back to its result
 * listener.
 */
public final class SurfaceRequest {
    public final Size resolution;
    public final DynamicRange format;
    public Surface surface;
    public boolean answered;

    public SurfaceRequest(Size resolution, DynamicRange format) {
        this.resolution = resolution;
        this.format = format;
    }

    public synchronized boolean willNotProvideSurface() {
        if (answered) {
            return false;
        }
        answered = true;
        return true;
    }

    public void provideSurface(Surface surface, Executor executor, ResultConsumer resultListener) {
        synchronized (this) {
            if (!answered) {
                answered = true;
                this.surface = surface;
                return;
            }
        }
        executor.execute(() -> resultListener.accept(this));
    }
}
