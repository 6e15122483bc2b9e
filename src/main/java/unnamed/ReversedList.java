/*
 * Read-only reversed view over another FrozenList. Each query maps position i to size - 1 - i on
 * the forward list, so no elements are copied, and reversing the view again returns the forward
 * list.
 */
package unnamed;

public final class ReversedList extends FrozenList {
    public final transient FrozenList forward;

    public ReversedList(FrozenList forward) {
        super(2);
        this.forward = forward;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override
    public final Object get(int index) {
        FrozenList list = this.forward;
        IndexChecks.checkElementIndex(index, list.size());
        // For example, with size 5, index 0 reads forward index 4 and index 4 reads forward index
        // 0.
        return list.get((list.size() - 1) - index);
    }

    @Override
    public final int indexOf(Object obj) {
        FrozenList list = this.forward;
        // The first match in the reversed order is the last match going forward, so the forward
        // lastIndexOf is mapped back.
        int lastIndex = list.lastIndexOf(obj);
        if (lastIndex >= 0) {
            return (list.size() - 1) - lastIndex;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        FrozenList list = this.forward;
        // Likewise, the last match here is the forward first match, mapped back.
        int firstIndex = list.indexOf(obj);
        if (firstIndex >= 0) {
            return (list.size() - 1) - firstIndex;
        }
        return -1;
    }

    @Override
    public final FrozenList reversed() {
        return this.forward;
    }

    @Override
    public final FrozenList subList(int fromIndex, int toIndex) {
        FrozenList list = this.forward;
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, list.size());
        // For example, with size 5, the range [1, 3) takes the forward range [2, 4) and reverses
        // it, giving forward elements 3 then 2.
        return list.subList(list.size() - toIndex, list.size() - fromIndex).reversed();
    }

    @Override
    public final int size() {
        return this.forward.size();
    }
}
