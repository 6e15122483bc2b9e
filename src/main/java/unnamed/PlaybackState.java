package unnamed;

/** Whether the frame extractor's player holds prepared media. */
public enum PlaybackState {
    IDLE,
    PREPARED
}
