package unnamed;

/** One period of a media source, created for a player and released when it is done. */
public interface MediaPeriod {
}
