/*
 * Exposes the shared empty list as a raw List constant.
 */
package unnamed;

import java.util.List;

public final class EmptyValues {
    public static final List LIST = EmptyList.INSTANCE;

    private EmptyValues() {
    }
}
