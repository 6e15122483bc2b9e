/*
 * Reads go through a MappedListIterator that wraps the backing list's iterator, while size,
 * emptiness and range removal act on the backing list directly.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * A view of the backing list with each element passed through transform.
 */
public final class MappedList extends AbstractSequentialList implements Serializable {
    public final List list;
    public final Function2 transform;

    public MappedList(List list, Function2 transform) {
        // Only list is checked; transform may be null.
        if (list == null) {
            throw new NullPointerException();
        }
        this.list = list;
        this.transform = transform;
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public int size() {
        return list.size();
    }


    @Override
    public ListIterator listIterator(int index) {
        return new MappedListIterator(this, list.listIterator(index), 1);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // Clearing the subList view removes those elements from the backing list itself, so the
        // range ends at toIndex exclusive.
        list.subList(fromIndex, toIndex).clear();
    }
}
