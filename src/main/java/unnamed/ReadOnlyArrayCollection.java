/*
 * Read-only Collection over an Object array. Queries read the array directly, every mutating
 * method throws UnsupportedOperationException, and size and emptiness follow the array length.
 * toArray returns the array itself only when allowArrayReuse is set and its runtime type is
 * exactly Object[], otherwise a fresh Object[] copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyArrayCollection implements Collection, KMappedMarker {
    public final Object[] array;
    /**
     * When true, toArray may hand out the backing array, so a caller writing into that result
     * changes this collection.
     */
    public final boolean allowArrayReuse;

    public ReadOnlyArrayCollection(Object[] array, boolean allowArrayReuse) {
        // A null array fails with NullPointerException here rather than on first use.
        array.getClass();
        this.array = array;
        this.allowArrayReuse = allowArrayReuse;
    }

    @Override // java.util.Collection
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        return ArrayHelper.containsElement(this.array, element);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterable elements = (Iterable) collection;
        // An empty argument counts as contained, even when the array is empty.
        if (collection.isEmpty()) {
            return true;
        }
        // Stops at the first element not found in the array.
        for (Object element : elements) {
            if (!ArrayHelper.containsElement(this.array, element)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.array.length == 0;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new ArrayElementIterator(this.array);
    }

    @Override // java.util.Collection
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final int size() {
        return this.array.length;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        Object[] items = this.array;
        items.getClass();
        // The exact-class check matters: otherwise a backing String[] would be returned, and
        // storing a non-String into the result would throw ArrayStoreException.
        if (this.allowArrayReuse && items.getClass().equals(Object[].class)) {
            return items;
        }
        // Passing Object[].class makes the copy a plain Object[], even when the backing array is a
        // String[].
        Object[] copy = Arrays.copyOf(items, items.length, Object[].class);
        copy.getClass();
        return copy;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] target) {
        target.getClass();
        // The target and this collection go to CollectionArrays.toArrayInto, which produces the
        // returned array.
        return CollectionArrays.toArrayInto(this, target);
    }
}
