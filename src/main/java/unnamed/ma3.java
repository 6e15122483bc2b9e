package unnamed;

import java.util.Collections;

/** A set of one track type. */
public final class ma3 {
    public final ImmutableSet a;

    public ma3(int value) {
        a = new ImmutableSet(Collections.singleton(value));
    }
}
