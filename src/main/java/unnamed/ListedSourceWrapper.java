/*
 * Passes every StreamSource call (position, end state, consume, length and skip) unchanged to the
 * wrapped source. It also keeps a FrozenList built from the given items, which no method here
 * reads.
 */
package unnamed;

import java.util.List;

public final class ListedSourceWrapper implements StreamSource {

    /**
     * The items list.
     */
    public final FrozenList items;

    /**
     * Wrapped source.
     */
    public final StreamSource source;

    public ListedSourceWrapper(final StreamSource source, final List<?> items) {
        this.source = source;
        this.items = FrozenList.copyOf(items);
    }

    @Override
    public long getPosition() {
        return this.source.getPosition();
    }

    @Override
    public boolean isEnded() {
        return this.source.isEnded();
    }

    @Override
    public boolean consume(final Sink sink) {
        return this.source.consume(sink);
    }

    @Override
    public long getLength() {
        return this.source.getLength();
    }

    @Override
    public void skip(final long amount) {
        this.source.skip(amount);
    }
}
