package unnamed;

import java.util.Collections;
import java.util.Map;

/** The arguments of a call that has none. */
public final class NoArgs {
    public static final Map INSTANCE = Collections.emptyMap();

    private NoArgs() {
    }
}
