package unnamed;

/** A provider built from seven others. */
public final class MultiFactory extends FactoryNode {
    public MultiFactory(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        super(kind, a, b, c, d, e, f, g);
    }
}
