package unnamed;

/** The tags attached to a capture request; b holds none. */
public final class TagBundle {
    public static final TagBundle b = new TagBundle();
}
