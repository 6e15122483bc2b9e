package unnamed;

import java.util.Iterator;

/** A sequence whose elements are those of items, passed through mapper as they are read. */
public final class MappedSequence implements Items {
    public final Object items;
    public final Object mapper;

    public MappedSequence(Items items, Mapper mapper) {
        this.items = items;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
