package unnamed;

/** One window of a timeline: the media entry it plays, how long, and where it starts in its period. */
public final class TimelineWindow {
    public static final long UNSET = -9223372036854775807L;

    public MediaEntry mediaEntry;
    public long durationUs;
    public long positionInFirstPeriodUs;
}
