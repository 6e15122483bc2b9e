package unnamed;

/** A small function picked by [kind]: kind 2 hands out the iterator it holds. */
public final class IndexedLambda implements Function0 {
    public final int kind;
    public final Object arg;

    public IndexedLambda(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object invoke() {
        if (kind == 2) return arg;
        throw new IllegalStateException("kind " + kind);
    }
}
