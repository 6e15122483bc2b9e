package unnamed;

/** Only asks the call state to look at itself: with no call, the sound is given back. */
public final class NoOpEvent implements Event {
    public static final NoOpEvent INSTANCE = new NoOpEvent();

    private NoOpEvent() {
    }
}
