package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** A sequence that may be walked only once, such as one that reads a stream. */
public final class OnceSequence implements Items {
    private final AtomicReference<Items> source;

    public OnceSequence(Items source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator iterator() {
        Items items = source.getAndSet(null);
        if (items == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return items.iterator();
    }
}
