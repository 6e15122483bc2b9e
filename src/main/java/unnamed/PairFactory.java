package unnamed;

/** A provider built from two others. */
public final class PairFactory extends FactoryNode {
    public PairFactory(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
