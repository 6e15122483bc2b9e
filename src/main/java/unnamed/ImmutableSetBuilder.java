/*
 * Gathers boxed ints in an ArrayList, duplicates included. build hands them to ImmutableSet, whose
 * LinkedHashSet drops the repeats and keeps first-seen order.
 */
package unnamed;

import java.util.ArrayList;

/** Builds an ImmutableSet. */
public final class ImmutableSetBuilder {
    private final ArrayList items;

    public ImmutableSetBuilder(int capacity) {
        items = new ArrayList(capacity);
    }

    public void add(int value) {
        items.add(value);
    }

    public void addAll(ImmutableSet values) {
        items.addAll(values);
    }

    public ImmutableSet build() {
        return new ImmutableSet(items);
    }
}
