package unnamed;

/** Makes a component's instance from the components it depends on. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
