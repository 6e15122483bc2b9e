package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Trips once: only the first trip() answers true. */
public final class Latch {
    private final AtomicBoolean tripped = new AtomicBoolean();

    public boolean trip() {
        return tripped.compareAndSet(false, true);
    }
}
