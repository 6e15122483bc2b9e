/*
 * Passes each read and move call straight to the wrapped iterator, so cursor and indexes follow
 * it, while remove, set and add always throw UnsupportedOperationException, so the list cannot be
 * changed through this iterator.
 */
package unnamed;

import java.util.ListIterator;

/** A list iterator that cannot change its list. */
public final class UnmodifiableListIterator implements ListIterator {
    /**
     * The cursor is shared: moving this iterator elsewhere also moves the wrapped one.
     */
    private final ListIterator inner;

    public UnmodifiableListIterator(ListIterator inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    @Override
    public Object next() {
        return inner.next();
    }

    @Override
    public boolean hasPrevious() {
        return inner.hasPrevious();
    }

    @Override
    public Object previous() {
        return inner.previous();
    }

    @Override
    public int nextIndex() {
        return inner.nextIndex();
    }

    @Override
    public int previousIndex() {
        return inner.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object value) {
        throw new UnsupportedOperationException();
    }
}
