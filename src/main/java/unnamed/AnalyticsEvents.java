package unnamed;

import android.util.SparseArray;

/** The events of one round: their kinds, and when each happened. */
public final class AnalyticsEvents {
    public final FlagSet flags;
    public final SparseArray<EventTime> eventTimes;

    public AnalyticsEvents(FlagSet flags, SparseArray<EventTime> eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }
}
