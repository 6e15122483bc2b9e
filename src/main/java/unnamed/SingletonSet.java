/*
 * One-element set over ImmutableHashSet; membership, size and iteration are all answered from
 * element alone.
 */
package unnamed;

/** A read-only set of one element. */
public final class SingletonSet extends ImmutableHashSet {
    public final Object element;

    public SingletonSet(Object element) {
        super(DEFAULT_FLAGS);
        this.element = element;
    }

    @Override
    public boolean contains(Object other) {
        // Calls equals on element, so a null element throws here.
        return element.equals(other);
    }

    /**
     * Iteration and key iteration share createKeysIterator.
     */
    @Override
    public ReadOnlyIterator iterator() {
        return createKeysIterator();
    }

    @Override
    public ReadOnlyIterator createKeysIterator() {
        return new ReadOnlyListIterator(1, 0) {
            @Override
            public Object get(int index) {
                return element;
            }
        };
    }

    @Override
    public int size() {
        return 1;
    }
}
