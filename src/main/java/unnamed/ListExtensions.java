/*
 * Returns element 0, or null for an empty list; a stored null also gives null.
 */
package unnamed;

import java.util.List;

public final class ListExtensions {
    private ListExtensions() {
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
