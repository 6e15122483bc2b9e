/*
 * Holds one shared default LoadConfig plus a SmallMap and an AtomicReference for each instance.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigHolder {
    /**
     * Built once, at class initialization; its step list is an immutable singleton list.
     */
    public static final LoadConfig DEFAULT_CONFIG = new LoadConfig(Object.class, Object.class, Object.class,
            Collections.singletonList(new LoadStep(Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
            new StepConverter(4), null)), null);
    public final SmallMap sequence = new SmallMap(0);
    public final AtomicReference pendingRef = new AtomicReference<>();
}
