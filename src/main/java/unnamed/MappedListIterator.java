package unnamed;

import java.util.ListIterator;

/**
 * Walks a MappedList: each element of the backing iterator is handed to the list's transform with
 * its index, and the result is returned. Changes other than remove are not supported.
 */
public final class MappedListIterator implements ListIterator {
    public final MappedList owner;
    public final ListIterator backing;

    public MappedListIterator(MappedList owner, ListIterator backing, int kind) {
        this.owner = owner;
        this.backing = backing;
    }

    @Override
    public boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public Object next() {
        int index = backing.nextIndex();
        return owner.transform.invoke(index, backing.next());
    }

    @Override
    public boolean hasPrevious() {
        return backing.hasPrevious();
    }

    @Override
    public Object previous() {
        int index = backing.previousIndex();
        return owner.transform.invoke(index, backing.previous());
    }

    @Override
    public int nextIndex() {
        return backing.nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing.previousIndex();
    }

    @Override
    public void remove() {
        backing.remove();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
