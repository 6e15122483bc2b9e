package unnamed;

/** The system's microphone mute to set. */
public final class AudioOutput implements Command {
    public final boolean muted;

    public AudioOutput(boolean muted) {
        this.muted = muted;
    }
}
