package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/** A read-only random-access list; copyOf gives a read-only snapshot of a collection. */
public abstract class AbstractRandomList extends AbstractList {
    public boolean isRandomAccess() {
        return this instanceof RandomAccess;
    }

    public static FrozenList copyOf(Collection collection) {
        return FrozenList.copyOf(collection);
    }
}
