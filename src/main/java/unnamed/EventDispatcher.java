package unnamed;

/** Sends a media source's events to its listeners, for the window and period they concern. */
public final class EventDispatcher {
    public final int windowIndex;
    public final Object mediaPeriodId;

    public EventDispatcher(int windowIndex, Object mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
