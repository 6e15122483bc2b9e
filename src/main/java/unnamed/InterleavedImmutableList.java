package unnamed;

/** List of exactly one element read from an array that stores its entries in pairs. */
public final class InterleavedImmutableList extends ImmutableListBase {

    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    /**
     * length is fixed at 1, so only index 0 passes the check, and it reads elements[offset].
     */
    public InterleavedImmutableList(Object[] singleElement, int offset) {
        super(2);
        this.elements = singleElement;
        this.offset = offset;
        this.length = 1;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        // each entry takes two slots; offset picks the slot within the pair
        Object element = this.elements[index + index + this.offset];
        // A null slot throws NullPointerException instead of being returned.
        element.getClass();
        return element;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
