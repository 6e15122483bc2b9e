package unnamed;

/**
 * A value computed by its initializer on first use, once, even when several threads ask at the
 * same time. The initializer is dropped after it has run.
 */
public final class LazyValue {
    private static final Object UNSET = new Object();

    private ThrowingSupplier initializer;
    private volatile Object value = UNSET;

    public LazyValue(ThrowingSupplier initializer) {
        initializer.getClass();
        this.initializer = initializer;
    }

    public final Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    public final boolean isInitialized() {
        return value != UNSET;
    }
}
