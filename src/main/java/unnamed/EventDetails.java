/*
 * Holds the builder of one usage event and keeps it.
 */
package unnamed;

public final class EventDetails {
    public final EventBuilder event;

    public EventDetails(EventBuilder event) {
        this.event = event;
    }
}
