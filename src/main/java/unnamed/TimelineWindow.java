package unnamed;

/** One window of a timeline: the media entry it plays. */
public final class TimelineWindow {
    public MediaEntry mediaEntry;
}
