package unnamed;

/** A registered component: the factory that makes its instance. */
public final class Component {
    public final ComponentFactory factory;

    public Component(ComponentFactory factory) {
        this.factory = factory;
    }
}
