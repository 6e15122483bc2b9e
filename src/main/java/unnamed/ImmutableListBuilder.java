package unnamed;

import java.util.ArrayList;

/** Builds an ImmutableList. */
public final class ImmutableListBuilder {
    private final ArrayList items;

    public ImmutableListBuilder(int capacity) {
        items = new ArrayList(capacity);
    }

    public ImmutableListBuilder b(Object item) {
        items.add(item);
        return this;
    }

    public ImmutableListBuilder c(Iterable more) {
        for (Object item : more) {
            items.add(item);
        }
        return this;
    }

    public ImmutableList j() {
        return new ImmutableList(items.toArray());
    }
}
