package unnamed;

/** The tags attached to a capture request; EMPTY holds none. */
public final class TagBundle {
    public static final TagBundle EMPTY = new TagBundle();
}
