package unnamed;

/** Hears a player's analytics events. */
public interface AnalyticsListener {
    void onEvents(PlayerHandle player, AnalyticsEvents events);

    void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData data);
}
