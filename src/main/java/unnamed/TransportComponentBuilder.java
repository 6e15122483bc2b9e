/*
 * build requires context to be set, then returns a component whose supplier creates one
 * TransportRuntime on its first get and returns that same instance on every later get.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Builds the transport component for a context; its runtime is made on first use. */
public final class TransportComponentBuilder {
    public Object context;

    public TransportComponent build() {
        if (context == null) {
            throw new IllegalStateException("Context must be set");
        }
        // One single-thread executor per build, shared by the scheduler and the store initializer.
        Executor executor = Executors.newSingleThreadExecutor();
        TransportRuntime[] one = new TransportRuntime[1];
        return new TransportComponent(() -> {
            // Locking on the array means concurrent first calls create only one runtime.
            synchronized (one) {
                if (one[0] == null) {
                    one[0] = new TransportRuntime(new qs0(1), new qs0(2), new EventScheduler(executor), new EventUploader(), new EventStoreInitializer(executor));
                }
                return one[0];
            }
        });
    }
}
