/*
 * Backs the list with the array it is given, without copying it: get and size read the array
 * directly, and AbstractList's default add, set and remove throw.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** EnumValues over the array that an enum's values() gives. */
public final class EnumValueList<E extends Enum<E>> extends AbstractList<E> implements EnumValues<E>, RandomAccess {
    private final E[] values;

    public EnumValueList(E[] values) {
        this.values = values;
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
