package unnamed;

import java.util.function.Supplier;

/** The transport component: x gives its one runtime. */
public final class TransportComponent {
    public final Supplier<TransportRuntime> x;

    public TransportComponent(Supplier<TransportRuntime> runtime) {
        this.x = runtime;
    }
}
