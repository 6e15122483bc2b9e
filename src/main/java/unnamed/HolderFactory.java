package unnamed;

/** Provides what a context holder holds. */
public final class HolderFactory extends FactoryNode {
    public HolderFactory(int kind, ContextHolder holder) {
        super(kind, holder);
    }
}
