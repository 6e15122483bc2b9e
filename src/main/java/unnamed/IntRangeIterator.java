package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {

    public final int end;
    public boolean hasRemaining;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int i, int i2, int i3) {
        this.step = i3;
        this.end = i2;
        boolean z = true;
        // The range is empty when the start already lies past end in the step's direction.
        // nextValue then sits at end and hasRemaining is false.
        if (i3 <= 0 ? i < i2 : i > i2) {
            z = false;
        }
        this.hasRemaining = z;
        if (!z) {
            i = i2;
        }
        this.nextValue = i;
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
        int i = this.nextValue;
        // end is returned exactly once, and returning it clears hasRemaining. Stepping only stops
        // on an exact match, so end must be reachable from the start in whole steps.
        if (i != this.end) {
            this.nextValue = this.step + i;
        } else if (this.hasRemaining) {
            this.hasRemaining = false;
        } else {
            Log2.noSuchElement();
            return 0;
        }
        return i;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
