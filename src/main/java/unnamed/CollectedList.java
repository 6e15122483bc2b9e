/*
 * A list backed by an ArrayList that takes changes until markBuilt is called; from then on add,
 * set and remove throw, while reads keep passing through to the backing list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * A list that is filled first and then built: after Lists.build it can no longer be changed, and
 * every change throws UnsupportedOperationException.
 */
public class CollectedList<E> extends AbstractList<E> implements RandomAccess {
    private final ArrayList<E> items = new ArrayList<>();
    private boolean built;

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        checkOpen();
        items.add(index, element);
        // Bumping modCount makes AbstractList's iterators fail fast when the size changes during
        // iteration; set leaves it alone because the size stays the same.
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        checkOpen();
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        checkOpen();
        modCount++;
        return items.remove(index);
    }

    public final boolean isBuilt() {
        return built;
    }

    /**
     * Being package-private, it can only be called from this package, and nothing here sets built
     * back to false.
     */
    final void markBuilt() {
        built = true;
    }

    /**
     * Runs before each change, so a built list rejects the change before items is touched.
     */
    private void checkOpen() {
        if (built) {
            throw new UnsupportedOperationException("The list is built and can no longer change");
        }
    }
}
