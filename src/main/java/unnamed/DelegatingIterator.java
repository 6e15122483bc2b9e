/*
 * Wraps the delegate's iterator and checks on each call that the collection still holds the same
 * delegate object as when the iterator was made.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

/** Iterates over a DelegatingCollection's delegate, failing once that delegate was replaced. */
public class DelegatingIterator implements Iterator {
    public final DelegatingCollection collection;
    public final Collection originalDelegate;
    public final Iterator delegateIterator;

    public DelegatingIterator(DelegatingCollection collection, Iterator delegateIterator, char unused) {
        this.collection = collection;
        // Captured once so that later calls can compare against it by identity.
        this.originalDelegate = collection.delegate;
        this.delegateIterator = delegateIterator;
    }

    /** Takes a list iterator when the delegate is a list, so list views can walk backwards too. */
    public DelegatingIterator(DelegatingCollection collection, char unused) {
        this(collection, collection.delegate instanceof List
                ? ((List) collection.delegate).listIterator() : collection.delegate.iterator(), unused);
    }

    public final void checkValid() {
        // This compares identity, not equality: a new delegate with equal contents still fails.
        if (collection.delegate != originalDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        checkValid();
        return delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        checkValid();
        return delegateIterator.next();
    }

    @Override
    public final void remove() {
        checkValid();
        // The removal changes the delegate itself, yet later checks pass because it is still the
        // same object.
        delegateIterator.remove();
    }
}
