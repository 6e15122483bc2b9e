package unnamed;

import java.util.ArrayList;

/** Builds a cp1. */
public final class bp1 {
    private final ArrayList items;

    public bp1(int capacity) {
        items = new ArrayList(capacity);
    }

    public void i(int value) {
        items.add(value);
    }

    public void j(cp1 values) {
        items.addAll(values);
    }

    public cp1 k() {
        return new cp1(items);
    }
}
