package unnamed;

/** Whether the telecom system can take the app's calls. */
public final class ServiceAvailableEvent implements Event {
    public final boolean available;

    public ServiceAvailableEvent(boolean available) {
        this.available = available;
    }
}
