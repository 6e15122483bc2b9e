/*
 * Growable append-only array of Element slots whose backing array may be shared; while copyOnWrite
 * is set, the next add copies it before writing.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectList {
    public boolean copyOnWrite;
    public Object[] elements = new Object[4];
    public int size = 0;

    /**
     * Grows by half plus one, so 4 becomes 7. If that is still short, it uses twice the highest
     * one bit of minCapacity − 1, so a minimum of 20 gives 32. An overflowed negative size becomes
     * Integer.MAX_VALUE.
     */
    public static int newCapacity(int capacity, int minCapacity) {
        int grown = capacity + (capacity >> 1) + 1;
        if (grown < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            grown = highestOneBit + highestOneBit;
        }
        if (grown < 0) {
            return Integer.MAX_VALUE;
        }
        return grown;
    }

    public final void add(Element slot) {
        // getClass throws NullPointerException on null, so null slots are never stored.
        slot.getClass();
        int newSize = size + 1;
        if (elements.length < newSize) {
            // Arrays.copyOf yields a new, unshared array, so the copy-on-write flag can be
            // cleared.
            elements = Arrays.copyOf(elements, newCapacity(elements.length, newSize));
            copyOnWrite = false;
        } else if (copyOnWrite) {
            elements = elements.clone();
            copyOnWrite = false;
        }
        elements[size++] = slot;
    }
}
