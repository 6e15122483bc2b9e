package unnamed;

import java.util.ArrayList;

/** Builds a ImmutableSet. */
public final class bp1 {
    private final ArrayList items;

    public bp1(int capacity) {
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
