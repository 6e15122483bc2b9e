package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

/** An immutable set of track types; -2 stands for the types of the items themselves. */
public final class ImmutableSet extends AbstractSet {
    /** The largest table size of a set. */
    public static final int MAX_TABLE_SIZE = 1 << 30;
    private final LinkedHashSet items;

    public ImmutableSet(Collection items) {
        this.items = new LinkedHashSet(items);
    }

    @Override
    public Iterator iterator() {
        return java.util.Collections.unmodifiableSet(items).iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
