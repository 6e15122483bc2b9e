package unnamed;

import java.util.Collections;

/** A set of one track type. */
public final class ma3 {
    public final cp1 a;

    public ma3(int value) {
        a = new cp1(Collections.singleton(value));
    }
}
