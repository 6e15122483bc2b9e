package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/** The Java objects that have a Dart counterpart, by identity. */
public final class InstanceManager {
    private final Set<Object> instances = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public void addInstance(Object instance) {
        instances.add(instance);
    }

    public boolean containsInstance(Object instance) {
        return instances.contains(instance);
    }
}
