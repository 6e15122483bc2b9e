package unnamed;

/** A provider built from five others. */
public final class QuintFactory extends FactoryNode {
    public QuintFactory(Object a, Object b, Object c, Object d, Object e) {
        super(0, a, b, c, d, e);
    }
}
