package unnamed;

import android.util.SparseArray;

/** Collects a player's events for its analytics listeners; eventTimes holds each kind's last time. */
public final class AnalyticsCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
}
