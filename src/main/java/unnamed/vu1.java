package unnamed;

/** A kind and the type it is about. */
public final class vu1 {
    public final int kind;
    public final Class<?> type;

    public vu1(int kind, Class<?> type) {
        this.kind = kind;
        this.type = type;
    }
}
