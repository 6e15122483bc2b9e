/*
 * Bidirectional iterator over a DelegatingCollection whose delegate is a List. It forwards each
 * ListIterator call to the underlying iterator after checkValid, and add also tells the owner when
 * it inserts the first element.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends DelegatingIterator implements ListIterator {

    public final DelegatingCollection owner;

    public WrappedListIterator(DelegatingCollection wrappedCollection, int index) {
        // The cast requires delegate to be a List. The index is passed unchanged to its
        // listIterator, which rejects values outside 0 to size.
        super(wrappedCollection, ((List) wrappedCollection.delegate).listIterator(index), '\0');
        this.owner = wrappedCollection;
    }

    @Override
    public final void add(Object element) {
        DelegatingCollection owner = this.owner;
        // Read before the insert, because afterwards the collection is no longer empty.
        // onFirstElementAdded runs only on a change from empty to one element.
        boolean isEmpty = owner.isEmpty();

        this.checkValid();
        ((ListIterator) this.delegateIterator).add(element);

        if (isEmpty) {
            owner.onFirstElementAdded();
        }
    }

    @Override
    public final boolean hasPrevious() {
        this.checkValid();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        this.checkValid();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        this.checkValid();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        this.checkValid();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object element) {
        this.checkValid();
        ((ListIterator) this.delegateIterator).set(element);
    }

    public WrappedListIterator(DelegatingCollection wrappedCollection) {
        super(wrappedCollection, '\0');
        this.owner = wrappedCollection;
    }
}
