package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IterableUtils {
    private IterableUtils() {
    }

    /** A new list of the elements, in their order. */
    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) list.add(element);
        return list;
    }
}
