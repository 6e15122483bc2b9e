package unnamed;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

/** The camera stack's components and the thread they run on (none when they share another's). */
public final class CameraWorker {
    public final CameraComponents components;
    public final HandlerThread handlerThread;
    public final Executor executor;

    public CameraWorker(CameraComponents components, HandlerThread handlerThread, Executor executor) {
        this.components = components;
        this.handlerThread = handlerThread;
        this.executor = executor;
    }
}
