package unnamed;

import java.util.Collection;

public final class CollectionSizing {
    private CollectionSizing() {
    }

    /**
     * A starting capacity for a list made from iterable: its size when known, else the default.
     */
    public static int capacityOf(Iterable iterable, int defaultCapacity) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultCapacity;
    }
}
