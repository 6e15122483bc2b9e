package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A collection view that passes everything to delegate. Iterators taken from it fail once the
 * delegate has been replaced. onFirstElementAdded is called when an add makes it non-empty.
 */
public class DelegatingCollection extends AbstractCollection {
    public Collection delegate;

    public DelegatingCollection(Collection delegate) {
        this.delegate = delegate;
    }

    /** Called after an add through this view made an empty collection non-empty. */
    public void onFirstElementAdded() {
    }

    @Override
    public Iterator iterator() {
        return new DelegatingIterator(this, '\0');
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean add(Object element) {
        boolean wasEmpty = delegate.isEmpty();
        boolean changed = delegate.add(element);
        if (changed && wasEmpty) {
            onFirstElementAdded();
        }
        return changed;
    }
}
