package unnamed;

import java.util.Collection;

public final class Collections2 {
    private Collections2() {
    }

    /**
     * Adds every element of source to destination; the source comes first. Answers whether the
     * destination changed.
     */
    public static <T> boolean addAll(Iterable<? extends T> source, Collection<? super T> destination) {
        if (source instanceof Collection) {
            return destination.addAll((Collection<? extends T>) source);
        }
        boolean changed = false;
        for (T element : source) {
            if (destination.add(element)) {
                changed = true;
            }
        }
        return changed;
    }
}
