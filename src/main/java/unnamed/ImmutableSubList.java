/*
 * A window of fixed length, starting at an offset, over another CompactImmutableList. It shares
 * the delegate's backing array and maps each index by adding the offset.
 */
package unnamed;

public final class ImmutableSubList extends CompactImmutableList {
    public final transient int length;
    public final transient int offset;
    public final CompactImmutableList delegate;

    public ImmutableSubList(CompactImmutableList originalList, int fromIndex, int length) {
        super(2);
        this.offset = fromIndex;
        this.length = length;
        this.delegate = originalList;
    }

    @Override
    public final int getEndIndex() {
        // For example, delegate start 2, offset 3 and length 4 give start 5 and end 9.
        return this.delegate.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.delegate.getStartIndex() + this.offset;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.length);
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final Object[] backingArray() {
        return this.delegate.backingArray();
    }

    @Override
    public final CompactImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Bounds are checked against this window. The new window is then cut from the delegate
        // with shifted bounds rather than wrapping this view.
        return this.delegate.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
