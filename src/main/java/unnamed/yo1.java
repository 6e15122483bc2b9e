package unnamed;

public final class yo1 {
    /** No DRM. */
    public static final t61 t = new t61();
}
