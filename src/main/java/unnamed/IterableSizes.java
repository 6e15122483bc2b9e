package unnamed;

import java.util.Collection;

public final class IterableSizes {
    private IterableSizes() {
    }

    /** A collection's size, or fallback for an iterable of unknown size. */
    public static int sizeOrDefault(Iterable iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : fallback;
    }
}
