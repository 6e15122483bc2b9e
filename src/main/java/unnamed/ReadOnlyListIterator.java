/*
 * A list iterator that keeps only a cursor position between 0 and size and asks the subclass's get
 * for each element it returns. next and previous move the cursor one step either way and throw
 * NoSuchElementException past either end. Every change through the iterator throws.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/** A read-only list iterator over the first size positions, reading each element through get. */
public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    public final int size;
    public int position;

    public ReadOnlyListIterator(int size, int position) {
        IndexChecks.checkPositionIndexes(position, size, size);
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the cursor, then moves it forward, so from position 0 it returns get(0) and
        // leaves position at 1.
        return get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moves back first, then reads, so next followed by previous returns the same element
        // twice.
        return get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this is -1.
        return position - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
