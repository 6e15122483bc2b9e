/*
 * Presents a source object as an Iterable whose iterator comes from the branch kind selects; kind
 * 1 uses DelimitedSequence's own iterator.
 */
package unnamed;

import java.util.Iterator;

/**
 * An Iterable view, picked by kind. 1: over a DelimitedSequence.
 */
public final class SequenceIterable implements Iterable {
    public final int kind;
    public final Object source;

    public SequenceIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 1:
                return ((DelimitedSequence) source).iterator();
            // Any other kind is accepted at construction and fails only once iterated.
            default:
                throw new IllegalStateException("SequenceIterable kind " + kind);
        }
    }
}
