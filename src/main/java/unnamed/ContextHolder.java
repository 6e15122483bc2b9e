package unnamed;

/** Holds one given instance for those built from it. */
public final class ContextHolder {
    public final Object instance;

    public ContextHolder(Object instance) {
        this.instance = instance;
    }
}
