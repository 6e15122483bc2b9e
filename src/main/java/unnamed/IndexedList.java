package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A read-only list read by index; capacityHint is the size callers expect to need. */
public abstract class IndexedList extends AbstractList implements RandomAccess {
    public final int capacityHint;

    protected IndexedList(int capacityHint) {
        this.capacityHint = capacityHint;
    }
}
