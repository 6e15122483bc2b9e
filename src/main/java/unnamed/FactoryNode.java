package unnamed;

/** One node of a provider graph: its kind and the providers it is built from. */
public abstract class FactoryNode {
    public final int kind;
    public final Object[] deps;

    protected FactoryNode(int kind, Object... deps) {
        this.kind = kind;
        this.deps = deps;
    }
}
