/*
 * One shared instance hands out a fresh ArrayDeque per construct call.
 */
package unnamed;

import java.util.ArrayDeque;

/** Makes the default Queue. */
public final class DefaultQueueConstructor implements ObjectConstructor {
    public static final DefaultQueueConstructor INSTANCE = new DefaultQueueConstructor();

    @Override
    public Object construct() {
        // ArrayDeque rejects null elements.
        return new ArrayDeque<>();
    }
}
