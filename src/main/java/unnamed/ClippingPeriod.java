package unnamed;

/**
 * A timeline of one window that shows only startUs..endUs of the window of the timeline it wraps.
 * An end of Long.MIN_VALUE, or one past the window's known duration, ends at the window's end.
 */
public final class ClippingPeriod extends Timeline {
    public final Timeline timeline;
    public final long startUs;
    public final long endUs;
    public final long durationUs;

    public ClippingPeriod(Timeline timeline, long startUs, long endUs) throws ClippingException {
        super(timeline.entries);
        if (timeline.entries.size() != 1) {
            throw new ClippingException("not one window");
        }
        long windowDurationUs = timeline.getWindow(0, new TimelineWindow()).durationUs;
        startUs = Math.max(0L, startUs);
        long resolvedEndUs = endUs == Long.MIN_VALUE ? windowDurationUs : Math.max(0L, endUs);
        if (windowDurationUs != TimelineWindow.UNSET) {
            resolvedEndUs = Math.min(resolvedEndUs, windowDurationUs);
            if (startUs > resolvedEndUs) {
                throw new ClippingException("start exceeds end");
            }
        }
        this.timeline = timeline;
        this.startUs = startUs;
        this.endUs = resolvedEndUs;
        this.durationUs = resolvedEndUs == TimelineWindow.UNSET ? TimelineWindow.UNSET : resolvedEndUs - startUs;
    }

    @Override
    public TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionProjectionUs) {
        timeline.getWindow(index, window, defaultPositionProjectionUs);
        window.positionInFirstPeriodUs += startUs;
        window.durationUs = durationUs;
        return window;
    }
}
