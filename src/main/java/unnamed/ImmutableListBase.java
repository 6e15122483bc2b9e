package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Base of small read-only lists; every change throws UnsupportedOperationException. */
public abstract class ImmutableListBase extends AbstractList implements RandomAccess {
    public ImmutableListBase(int kind) {
        // The kind only tells the subclasses apart where they were made; nothing reads it.
    }
}
