package unnamed;

import java.util.function.Supplier;

/** The transport component: x gives its one runtime. */
public final class jf0 {
    public final Supplier<TransportRuntime> x;

    public jf0(Supplier<TransportRuntime> runtime) {
        this.x = runtime;
    }
}
