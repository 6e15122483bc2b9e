package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SetFactory {
    private SetFactory() {
    }

    /** A set of just the given element, which cannot be changed. */
    public static Set singleton(Object element) {
        return Collections.singleton(element);
    }
}
