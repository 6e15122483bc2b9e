package unnamed;

/** What the call service's notification shows of the live call. */
public final class StateOutput implements Command {
    public final String appName;
    public final boolean video;
    public final boolean loudspeaker;

    public StateOutput(String appName, boolean video, boolean loudspeaker) {
        this.appName = appName;
        this.video = video;
        this.loudspeaker = loudspeaker;
    }
}
