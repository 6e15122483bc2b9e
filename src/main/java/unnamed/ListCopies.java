package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Copies of collections that do not change when the original does. */
public final class ListCopies {
    private ListCopies() {
    }

    public static List copyOf(Collection items) {
        return new ArrayList(items);
    }
}
