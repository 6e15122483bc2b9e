package unnamed;

/** A media item's metadata; B has none. */
public final class MediaMetadata {
    public static final MediaMetadata B = new MediaMetadata();
}
