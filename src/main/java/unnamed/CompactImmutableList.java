package unnamed;

import java.util.AbstractList;

/**
 * Read-only list whose elements lie in backingArray between getStartIndex and getEndIndex; its
 * sub-lists are views over the same array.
 */
public abstract class CompactImmutableList extends AbstractList {
    public CompactImmutableList(int kind) {
        // The kind only tells the subclasses apart where they were made; nothing reads it.
    }

    public abstract Object[] backingArray();

    public abstract int getStartIndex();

    public abstract int getEndIndex();

    @Override
    public CompactImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }
}
