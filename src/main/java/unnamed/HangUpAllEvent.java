package unnamed;

/** Tells the call state to end every call at once, as when the engine goes. */
public final class HangUpAllEvent implements Event {
    public static final HangUpAllEvent INSTANCE = new HangUpAllEvent();

    private HangUpAllEvent() {
    }

    @Override
    public String toString() {
        return "HangUpAllEvent";
    }
}
