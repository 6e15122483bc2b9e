package unnamed;

/** A live playback configuration. */
public final class LiveConfigurationBuilder {
}
