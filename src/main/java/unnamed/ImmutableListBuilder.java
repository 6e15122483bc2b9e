/*
 * Collects items in insertion order, duplicates and nulls included. build copies them into a new
 * ImmutableList, so the builder can go on adding without changing lists it already built.
 */
package unnamed;

import java.util.ArrayList;

/** Builds an ImmutableList. */
public final class ImmutableListBuilder {
    private final ArrayList items;

    public ImmutableListBuilder(int capacity) {
        items = new ArrayList(capacity);
    }

    public ImmutableListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ImmutableListBuilder addAll(Iterable more) {
        for (Object item : more) {
            items.add(item);
        }
        return this;
    }

    public ImmutableList build() {
        return new ImmutableList(items.toArray());
    }
}
