/*
 * Holds a resource key, a factory and an entries list that always starts as the immutable
 * Collections.EMPTY_LIST. The constructor passes each value through Checks.checkNotNull, with the
 * same message, before assigning it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ResourceHolder {
    public final ResourceKey key;
    public final List entries;
    public final ResourceFactory factory;

    public ResourceHolder(ResourceKey key, ResourceFactory factory) {
        List list = Collections.EMPTY_LIST;

        Checks.checkNotNull(key, "Argument must not be null");
        this.key = key;

        Checks.checkNotNull(list, "Argument must not be null");
        this.entries = list;

        Checks.checkNotNull(factory, "Argument must not be null");
        this.factory = factory;
    }
}
