package unnamed;

/** A provider that needs only its kind. */
public final class IndexFactory extends FactoryNode {
    public IndexFactory(int kind) {
        super(kind);
    }
}
