package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Small read-only lists. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A list holding only element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List singleton(Object element) {
        return listOf(element);
    }

    /** A read-only copy of items, in their order. */
    public static List toList(Collection items) {
        switch (items.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return listOf(items.iterator().next());
            default:
                return Collections.unmodifiableList(new ArrayList(items));
        }
    }
}
