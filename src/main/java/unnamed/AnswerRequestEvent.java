package unnamed;

/** The telecom system (a car, a watch, the system's call screen) answers connection connectionId. */
public final class AnswerRequestEvent implements Event {
    public final int connectionId;
    public final boolean video;

    public AnswerRequestEvent(int connectionId, boolean video) {
        this.connectionId = connectionId;
        this.video = video;
    }
}
