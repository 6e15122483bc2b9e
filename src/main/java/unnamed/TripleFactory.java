package unnamed;

/** A provider built from three others. */
public final class TripleFactory extends FactoryNode {
    public TripleFactory(Object first, Object second, Object third, int kind) {
        super(kind, first, second, third);
    }
}
