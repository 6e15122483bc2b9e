package unnamed;

/**
 * The audio mode (an AudioManager MODE_ value) a call session's router sets when it starts.
 */
public final class SessionConfig {
    public final int audioMode;

    public SessionConfig(int audioMode) {
        this.audioMode = audioMode;
    }
}
