/*
 * Adapts Items to Iterable for for-each loops; each iterator() call asks items anew.
 */
package unnamed;

import java.util.Iterator;

/** A sequence seen as an Iterable. */
public final class IterableSequence implements Iterable {
    public final Items items;

    public IterableSequence(Items items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
