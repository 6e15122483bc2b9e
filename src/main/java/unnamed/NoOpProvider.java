package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shared instance is held in INSTANCE, and its toString is fixed.
 */
public final class NoOpProvider extends BaseProvider {
    public static final NoOpProvider INSTANCE;

    @Override
    public final String toString() {
        return "No-op Provider";
    }

    static {
        NoOpProvider noOpProvider = new NoOpProvider();
        new AtomicBoolean();
        INSTANCE = noOpProvider;
    }
}
