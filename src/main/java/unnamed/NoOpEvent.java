package unnamed;

/**
 * Asks the call state for nothing but its idle check: with no call left, the sound is given back.
 * It is sent when an engine starts.
 */
public final class NoOpEvent implements Event {
    public static final NoOpEvent INSTANCE = new NoOpEvent();

    private NoOpEvent() {
    }

    @Override
    public String toString() {
        return "NoOpEvent";
    }
}
