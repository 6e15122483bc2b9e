package unnamed;

/** The telecom system mutes or unmutes the microphone of connection connectionId. */
public final class MuteRequestEvent implements Event {
    public final int connectionId;
    public final boolean muted;

    public MuteRequestEvent(int connectionId, boolean muted) {
        this.connectionId = connectionId;
        this.muted = muted;
    }
}
