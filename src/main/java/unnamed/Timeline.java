package unnamed;

import java.util.List;

/** The media entries a player holds, one window each, and how long each window lasts. */
public class Timeline {
    public final List<MediaEntry> entries;
    /** Window durations by index; a window past its end has an unknown duration. */
    public final long[] durationsUs;

    public Timeline(List<MediaEntry> entries, long... durationsUs) {
        this.entries = entries;
        this.durationsUs = durationsUs;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public TimelineWindow getWindow(int index, TimelineWindow window) {
        return getWindow(index, window, 0L);
    }

    /** Fills window with the window at index and returns it. */
    public TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionProjectionUs) {
        window.mediaEntry = entries.get(index);
        window.durationUs = index < durationsUs.length ? durationsUs[index] : TimelineWindow.UNSET;
        window.positionInFirstPeriodUs = 0L;
        return window;
    }
}
