package unnamed;

/** By kind: 17 serves a session from a map of cached values (target). */
public final class SourceAdapter implements SessionSource {
    public final int kind;
    public final Object target;

    public SourceAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
