/*
 * A read-only empty set kept as one shared instance; its iterator has nothing to give.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** The one shared empty set; it cannot be changed. */
public final class EmptyItemSet extends AbstractSet implements Serializable {
    public static final EmptyItemSet INSTANCE = new EmptyItemSet();

    private EmptyItemSet() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserializing gives back the shared instance instead of a second empty set.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
