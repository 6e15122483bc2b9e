package unnamed;

/** By kind; 29 gives the speed that the audio processor in target has reached. */
public final class pl2 {
    public final int kind;
    public final Object target;

    public pl2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
