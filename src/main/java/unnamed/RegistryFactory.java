package unnamed;

/** Provides the loader registry, built from four providers. */
public final class RegistryFactory extends FactoryNode {
    public RegistryFactory(Object a, Object b, Object c, Object d, int kind, boolean flag) {
        super(kind, a, b, c, d, flag);
    }
}
