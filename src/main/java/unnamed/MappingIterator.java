/*
 * Lazily maps a MappedSequence's items, calling its mapper once per next and caching nothing.
 */
package unnamed;

import java.util.Iterator;

/**
 * Read-only iterator that applies a sequence's mapper to each element.
 */
public final class MappingIterator implements Iterator, Marker {
    public final MappedSequence sequence;
    public final Iterator iterator;

    public MappingIterator(MappedSequence sequence) {
        this.sequence = sequence;
        // The items iterator is taken once here, so later changes to the sequence's items field
        // are not seen.
        this.iterator = ((Items) sequence.items).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // Mapping happens on demand, so hasNext never invokes the mapper.
        return ((Mapper) this.sequence.mapper).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
