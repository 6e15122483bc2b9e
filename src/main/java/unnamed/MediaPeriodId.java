package unnamed;

/** Which period of a media source a player asks for. */
public final class MediaPeriodId {
}
