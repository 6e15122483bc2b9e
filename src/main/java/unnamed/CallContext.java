package unnamed;

/**
 * What work launched in a CallScope runs with: its supervisor, its error handler, its dispatcher.
 * Each of these is a context by itself; plus joins two contexts, the later part of a kind winning.
 */
public interface CallContext {
    default CallContext plus(CallContext other) {
        return Contexts.combine(this, other);
    }

    /** The part of this context that is a kind, or null. */
    default <T> T find(Class<T> kind) {
        return kind.isInstance(this) ? kind.cast(this) : null;
    }
}
