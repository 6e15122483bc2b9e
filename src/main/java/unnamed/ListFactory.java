package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    /**
     * A list of the given elements in order, or the empty list for none.
     */
    public static List of(Object[] elements) {
        return elements.length > 0 ? new ArrayList(Arrays.asList(elements)) : EmptyList.INSTANCE;
    }

    /**
     * A list of just the given element, which cannot be changed.
     */
    public static List single(Object element) {
        return Collections.singletonList(element);
    }
}
