/*
 * One shared instance hands out a fresh LinkedHashSet per construct call.
 */
package unnamed;

import java.util.LinkedHashSet;

/** Makes the default Set. */
public final class DefaultSetConstructor implements ObjectConstructor {
    public static final DefaultSetConstructor INSTANCE = new DefaultSetConstructor();

    @Override
    public Object construct() {
        // Iteration follows insertion order.
        return new LinkedHashSet<>();
    }
}
