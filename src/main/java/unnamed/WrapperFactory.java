package unnamed;

/** Provides a wrapper around a context holder's value. */
public final class WrapperFactory extends FactoryNode {
    public WrapperFactory(int kind, ContextHolder holder) {
        super(kind, holder);
    }
}
