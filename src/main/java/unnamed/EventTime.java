package unnamed;

/** When an analytics event happened: the elapsed realtime and the player's window then. */
public final class EventTime {
    public final long realtimeMs;
    public final int windowIndex;

    public EventTime(long realtimeMs, int windowIndex) {
        this.realtimeMs = realtimeMs;
        this.windowIndex = windowIndex;
    }
}
