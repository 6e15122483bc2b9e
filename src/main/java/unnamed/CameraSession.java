package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * An open camera's session and the future of its current request; pipeline is set once its
 * capture pipeline is ready. A reached exposure target completes the request with that target.
 */
public class CameraSession extends CompletableFuture<Object> implements ExposureCallback {
    public CapturePipeline pipeline;
    /** Events posted to the session, oldest first. */
    public final java.util.concurrent.ConcurrentLinkedQueue<Object> events = new java.util.concurrent.ConcurrentLinkedQueue<>();

    public void post(Object event) {
        events.add(event);
    }

    @Override
    public void onTargetReached(int target) {
        complete(target);
    }
}
