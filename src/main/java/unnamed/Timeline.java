package unnamed;

import java.util.List;

/** The media entries a player holds, one window each. */
public final class Timeline {
    public final List<MediaEntry> entries;

    public Timeline(List<MediaEntry> entries) {
        this.entries = entries;
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /** Fills window with the window at index and returns it. */
    public TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionProjectionUs) {
        window.mediaEntry = entries.get(index);
        return window;
    }
}
