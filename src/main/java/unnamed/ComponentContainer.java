package unnamed;

/** Hands out the instances of registered components by type. */
public interface ComponentContainer {
    Object get(Class type);
}
