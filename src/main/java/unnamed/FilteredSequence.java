/*
 * Lazily filters a sequence: each iterator pulls items from the source one at a time and passes on
 * only those whose predicate result equals sendWhen, so the predicate runs once per source item as
 * iteration reaches it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The elements of source for which predicate answers sendWhen, in order. */
public final class FilteredSequence implements Items {
    public final Items source;
    public final boolean sendWhen;
    public final SingleArgFunction predicate;

    public FilteredSequence(Items source, boolean sendWhen, SingleArgFunction predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        Iterator from = source.iterator();
        return new Iterator() {
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // hasNext does the pulling and holds the match, so calling it again before next
                // skips nothing.
                while (!ready && from.hasNext()) {
                    Object item = from.next();
                    if (((Boolean) predicate.invoke(item)) == sendWhen) {
                        next = item;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing ready makes the next hasNext fetch a fresh match.
                ready = false;
                return next;
            }
        };
    }
}
