package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;

/** Operations that make a new list from others; the inputs are never changed. */
public final class ListOps {
    private ListOps() {
    }

    /** The elements without repeats, each where it first appears. */
    public static <T> List<T> distinct(Iterable<? extends T> items) {
        LinkedHashSet<T> seen = new LinkedHashSet<>();
        for (T item : items) {
            seen.add(item);
        }
        return new ArrayList<>(seen);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** A sorted copy; elements that compare equal keep their order. */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        List<T> list = toList(items);
        Collections.sort(list, comparator);
        return list;
    }

    /** The elements of first followed by those of second. */
    public static <T> ArrayList<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> list = new ArrayList<>(first.size() + CollectionSizes.sizeOrDefault(second, 10));
        list.addAll(first);
        for (T item : second) {
            list.add(item);
        }
        return list;
    }

    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return concat(first, second);
    }

    public static <T> T first(List<? extends T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
