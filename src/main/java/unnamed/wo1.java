package unnamed;

import java.util.ArrayList;

/** Builds an ImmutableList. */
public final class wo1 {
    private final ArrayList items;

    public wo1(int capacity) {
        items = new ArrayList(capacity);
    }

    public wo1 b(Object item) {
        items.add(item);
        return this;
    }

    public wo1 c(Iterable more) {
        for (Object item : more) {
            items.add(item);
        }
        return this;
    }

    public ImmutableList j() {
        return new ImmutableList(items.toArray());
    }
}
