package unnamed;

/** A request's metadata; a has none. */
public final class d42 {
    public static final d42 a = new d42();
}
