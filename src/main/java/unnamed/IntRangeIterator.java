/*
 * Iterates an arithmetic progression from start to end inclusive by step, returning end itself as
 * the last value. hasRemaining starts false when start already lies past end in the step's
 * direction, and nextInt clears it once end has been returned.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {

    public final int end;
    public boolean hasRemaining;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasRemaining = true;
        // E.g. step 1 with start 5 and end 3, or step -1 with start 1 and end 3, produces no
        // values.
        if (step <= 0 ? start < end : start > end) {
            hasRemaining = false;
        }
        this.hasRemaining = hasRemaining;
        if (!hasRemaining) {
            start = end;
        }
        this.nextValue = start;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    public final int nextInt() {
        int value = this.nextValue;
        // The value advances until it equals end, so end must be reachable from start in whole
        // steps; e.g. 1 to 3 by 1 yields 1, 2, 3.
        if (value != this.end) {
            this.nextValue = this.step + value;
        } else if (this.hasRemaining) {
            this.hasRemaining = false;
        } else {
            Log2.noSuchElement();
            return 0;
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
