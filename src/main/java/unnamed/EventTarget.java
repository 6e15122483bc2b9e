package unnamed;

/** The two values a draw event is about. */
public final class EventTarget {
    public final Object first;
    public final Object second;

    public EventTarget(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
