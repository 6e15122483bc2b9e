package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    /** A new list to be filled and then built. */
    public static <E> CollectedList<E> create() {
        return new CollectedList<>();
    }

    public static <E> GrowingList<E> newBuilder() {
        return new GrowingList<>();
    }

    /** Ends the filling of a list: it is handed back, and from now on it cannot be changed. */
    public static <L extends CollectedList<?>> L build(L list) {
        list.markBuilt();
        return list;
    }

    /** A fixed list of the given items, in order; null items are kept. */
    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return items.length == 0 ? Collections.<T>emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return of(items);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return of(items);
    }

    public static <T> List<T> single(T item) {
        return Collections.singletonList(item);
    }
}
