package unnamed;

import java.util.function.Supplier;

/** The transport component: runtime gives its one runtime. */
public final class TransportComponent {
    public final Supplier<TransportRuntime> runtime;

    public TransportComponent(Supplier<TransportRuntime> runtime) {
        this.runtime = runtime;
    }
}
