package unnamed;

/** A live playback configuration. */
public final class a42 {
}
