package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Holds the instances of components by type, such as the application's Context. */
public final class ComponentRuntime implements ComponentContainer {
    private final Map<Class, Object> instances = new HashMap<>();

    public void put(Class type, Object instance) {
        instances.put(type, instance);
    }

    @Override
    public Object get(Class type) {
        return instances.get(type);
    }
}
