package unnamed;

/** Answer the ringing call the plain way, without video (the headset button was pressed). */
public final class AnswerDefaultEvent implements Event {
    public static final AnswerDefaultEvent INSTANCE = new AnswerDefaultEvent();

    private AnswerDefaultEvent() {
    }
}
