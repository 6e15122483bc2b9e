package unnamed;

/** Who manages the call's sound from now on, and whether AudioSwitch starts at once. */
public final class AudioRouteOutput implements Command {
    public final AudioMode mode;
    public final boolean start;

    public AudioRouteOutput(AudioMode mode, boolean start) {
        this.mode = mode;
        this.start = start;
    }
}
