/*
 * Read-only list over a private copy of the given array. AbstractList's defaults make set, add and
 * remove throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/** An immutable list; count is its size. */
public class ImmutableList extends AbstractList {
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0]);
    public final int count;
    private final Object[] items;

    public ImmutableList(Object[] items) {
        // Copying means later writes to the caller's array never reach this list.
        this.items = Arrays.copyOf(items, items.length);
        this.count = items.length;
    }

    @Override
    public Object get(int index) {
        // An index out of range throws ArrayIndexOutOfBoundsException from the array itself.
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public UnmodifiableListIterator listIterator(int index) {
        return new UnmodifiableListIterator(super.listIterator(index));
    }
}
