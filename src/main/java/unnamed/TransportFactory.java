package unnamed;

import java.util.Set;

/** Makes transports to one destination (b) in the encodings it supports (a), through runtime c. */
public final class TransportFactory {
    public final Set<PayloadEncoding> a;
    public final BackendContext b;
    public final TransportRuntime c;

    public TransportFactory(Set<PayloadEncoding> supported, BackendContext destination, TransportRuntime runtime) {
        this.a = supported;
        this.b = destination;
        this.c = runtime;
    }
}
