package unnamed;

import java.util.Iterator;

/** A sequence whose iterator comes from a function. */
public final class LambdaSequence implements Iterable {
    public final Function0 source;

    public LambdaSequence(Function0 source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return (Iterator) source.invoke();
    }
}
