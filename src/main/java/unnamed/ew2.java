package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/** An immutable list; v is its size. */
public class ew2 extends AbstractList {
    public static final ew2 w = new ew2(new Object[0]);
    public final int v;
    private final Object[] items;

    public ew2(Object[] items) {
        this.items = Arrays.copyOf(items, items.length);
        this.v = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return v;
    }

    @Override
    public j0 listIterator(int index) {
        return new j0(super.listIterator(index));
    }
}
