package unnamed;

/** What the player last met: error is the failure of its last preparation or frame, else null. */
public final class PlaybackInfo {
    public Exception error;
}
