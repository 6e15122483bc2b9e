package unnamed;

/** A media item's metadata; B has none. */
public final class m42 {
    public static final m42 B = new m42();
}
