package unnamed;

import java.util.Set;

/** Makes transports to one destination in the encodings it supports, through a runtime. */
public final class TransportFactory {
    public final Set<PayloadEncoding> supported;
    public final BackendContext destination;
    public final TransportRuntime runtime;

    public TransportFactory(Set<PayloadEncoding> supported, BackendContext destination, TransportRuntime runtime) {
        this.supported = supported;
        this.destination = destination;
        this.runtime = runtime;
    }
}
