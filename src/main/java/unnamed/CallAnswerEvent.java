package unnamed;

/** The person answered a ringing call in the app, with video or not. */
public final class CallAnswerEvent implements Event {
    public final String id;
    public final boolean video;

    public CallAnswerEvent(String id, boolean video) {
        this.id = id;
        this.video = video;
    }
}
