package unnamed;

/** Provides what is made from a context holder's context. */
public final class ContextFactory extends FactoryNode {
    public ContextFactory(int kind, ContextHolder holder) {
        super(kind, holder);
    }
}
