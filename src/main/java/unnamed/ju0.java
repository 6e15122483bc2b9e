package unnamed;

public final class ju0 {
    /** No audio effects. */
    public static final ew2 s = ew2.w;
}
