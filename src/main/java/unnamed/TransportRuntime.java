/*
 * Process-wide runtime for sending events, reached through a static component that is built
 * lazily. initialize builds the component once, using double-checked locking on the class and a
 * volatile field so other threads see it. getInstance returns the component's runtime, or reports
 * an error and returns null before initialize has run. newFactory turns a destination into a
 * TransportFactory bound to this runtime, with its supported encodings and an encoded backend
 * context.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile TransportComponent component;
    public final qs0 uptimeClock;
    public final qs0 wallClock;
    public final EventScheduler scheduler;
    public final EventUploader uploader;

    public TransportRuntime(qs0 uptimeClock, qs0 wallClock, EventScheduler scheduler, EventUploader uploader, EventStoreInitializer eventStore) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.scheduler = scheduler;
        // Queues a task on the event store's executor, so that work may still be pending when the
        // constructor returns.
        this.uploader = uploader;
        ((Executor) eventStore.executor).execute(new y33(18, eventStore));
    }

    public static TransportRuntime getInstance() {
        TransportComponent globalInstance = component;
        if (globalInstance != null) {
            return globalInstance.runtime.get();
        }
        zh0.error("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        if (component == null) {
            synchronized (TransportRuntime.class) {
                if (component == null) {
                    TransportComponentBuilder injector = new TransportComponentBuilder();
                    // Throws NullPointerException for a null context before anything is stored.
                    context.getClass();
                    injector.context = context;
                    TransportComponent merged = injector.build();
                    component = merged;
                }
            }
        }
    }

    public final TransportFactory newFactory(BackendDestination transport) {
        Set<PayloadEncoding> supported;
        if (transport instanceof BackendDestination) {
            supported = Collections.unmodifiableSet(BackendDestination.ENCODINGS);
        } else {
            supported = Collections.singleton(new PayloadEncoding("proto"));
        }
        BackendContextBuilder destinationBuilder = BackendContext.builder();
        transport.getClass();
        String name = transport.endpoint;
        destinationBuilder.backendName = "";
        String extras = transport.apiKey;
        if (extras == null) {
            extras = "";
        }
        // Extras are "1$", the endpoint, a backslash and the apiKey (empty when null), encoded as
        // UTF-8. For example, endpoint "e" with no key gives the bytes of 1$e\.
        byte[] bytes = (1 + "$" + name + '\\' + extras).getBytes(Charset.forName("UTF-8"));
        destinationBuilder.extras = bytes;
        BackendContext destination = destinationBuilder.build();
        return new TransportFactory(supported, destination, this);
    }
}
