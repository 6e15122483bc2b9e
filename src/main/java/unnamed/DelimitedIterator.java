/*
 * Works lazily: hasNext computes one range ahead, and next hands it out and clears it. Each range
 * ends just before a delimiter or at the input's last index.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a DelimitedSequence, giving each piece as an IndexRange into the input.
 */
public final class DelimitedIterator implements Iterator {
    public final DelimitedSequence sequence;
    private int currentStart;
    private int nextSearch;
    private IndexRange nextItem;

    public DelimitedIterator(DelimitedSequence sequence) {
        this.sequence = sequence;
        // startIndex is clamped into 0..length, e.g. -3 becomes 0, and 99 on a 5-character input
        // becomes 5.
        int start = Math.min(Math.max(sequence.startIndex, 0), sequence.input.length());
        this.currentStart = start;
        this.nextSearch = start;
    }

    private void computeNext() {
        int length = sequence.input.length();
        // A value of -1 marks that the last piece was already produced.
        if (nextSearch < 0) {
            return;
        }
        // match holds the delimiter's start and length; null means no delimiter remains, so the
        // rest of the input is the last piece.
        int[] match = nextSearch > length ? null : sequence.nextMatch.invoke(sequence.input, nextSearch);
        if (match == null) {
            nextItem = new IndexRange(currentStart, length - 1);
            nextSearch = -1;
        } else {
            nextItem = new IndexRange(currentStart, match[0] - 1);
            currentStart = match[0] + match[1];
            // After an empty match the search moves one further, or it would find the same match
            // forever; e.g. match (2, 0) gives currentStart 2 and nextSearch 3.
            nextSearch = currentStart + (match[1] == 0 ? 1 : 0);
        }
    }

    @Override
    public final boolean hasNext() {
        if (nextItem == null) computeNext();
        return nextItem != null;
    }

    @Override
    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        IndexRange item = nextItem;
        nextItem = null;
        return item;
    }
}
