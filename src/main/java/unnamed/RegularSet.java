/*
 * Keeps its elements twice: in an array in first-added order, which iteration reads, and in an
 * open-addressed table, which contains probes. The hash code is not recomputed; it comes from the
 * stored sum.
 */
package unnamed;

/**
 * A read-only set of size elements, in first-added order, with a linear-probing table of
 * mask + 1 slots for lookups; hashSum is the sum of their hash codes.
 */
public final class RegularSet extends ImmutableHashSet {
    /**
     * Has zero elements, mask 0 and one empty slot, so a probe would stop at once. contains
     * returns before probing anyway.
     */
    public static final RegularSet EMPTY = new RegularSet(0, 0, 0, new Object[0], new Object[1]);

    public final int hashSum;
    public final int mask;
    public final int size;
    public final Object[] elements;
    public final Object[] table;

    public RegularSet(int hashSum, int mask, int size, Object[] elements, Object[] table) {
        super(DEFAULT_FLAGS);
        this.hashSum = hashSum;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public boolean contains(Object element) {
        // The table never holds null, and an empty set needs no probe.
        if (element == null || size == 0) {
            return false;
        }
        // Probing starts at the spread hash and steps one slot at a time, wrapping through the
        // mask. With mask 7 and a spread hash of 13, it tries slots 5, 6, 7, then 0. The loop ends
        // only at a match or an empty slot, so the table must keep at least one null slot.
        for (int slot = HashSpreader.spread(element.hashCode()); ; slot++) {
            Object found = table[slot & mask];
            if (found == null) {
                return false;
            }
            if (found.equals(element)) {
                return true;
            }
        }
    }

    @Override
    public ReadOnlyIterator iterator() {
        return createKeysIterator();
    }

    @Override
    public ReadOnlyIterator createKeysIterator() {
        // Iterates the elements array from index 0 to size, so elements come in first-added order
        // rather than table order.
        return new ReadOnlyListIterator(size, 0) {
            @Override
            public Object get(int index) {
                return elements[index];
            }
        };
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int hashCode() {
        // Returns the stored sum of the elements' hash codes, which is the value the Set contract
        // requires.
        return hashSum;
    }
}
