package unnamed;

/** A media item's metadata; EMPTY has none. */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
