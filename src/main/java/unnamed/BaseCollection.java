package unnamed;

import java.util.AbstractCollection;

/** Base of read-only collections; every change throws UnsupportedOperationException. */
public abstract class BaseCollection extends AbstractCollection {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public BaseCollection(int kind) {
        // The kind only tells the subclasses apart where they were made; nothing reads it.
    }
}
