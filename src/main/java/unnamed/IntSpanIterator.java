/*
 * Walks the ints from start up to end, exclusive. hasMore is kept up to date, so hasNext only
 * reads a field, and next boxes what nextInt returns.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntSpanIterator implements Iterator<Integer> {
    public final int end;
    public int next;
    public boolean hasMore;

    public IntSpanIterator(int start, int end) {
        this.next = start;
        this.end = end;
        // start >= end gives an empty walk; for example, (5,5) yields nothing.
        this.hasMore = start < end;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        if (!hasMore) throw new NoSuchElementException();
        int value = next++;
        hasMore = next < end;
        return value;
    }
}
