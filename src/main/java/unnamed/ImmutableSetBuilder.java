package unnamed;

import java.util.ArrayList;

/** Builds a ImmutableSet. */
public final class ImmutableSetBuilder {
    private final ArrayList items;

    public ImmutableSetBuilder(int capacity) {
        items = new ArrayList(capacity);
    }

    public void i(int value) {
        items.add(value);
    }

    public void j(ImmutableSet values) {
        items.addAll(values);
    }

    public ImmutableSet k() {
        return new ImmutableSet(items);
    }
}
