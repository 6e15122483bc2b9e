/*
 * Holds a single shared empty, unmodifiable set of strings.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetValue {
    public static final Set<String> INSTANCE = Collections.emptySet();

    private EmptySetValue() {
    }
}
