package unnamed;

/** A ringing call to answer in the telecom system, with or without video. */
public final class AnswerOutput implements Command {
    public final int id;
    public final boolean video;

    public AnswerOutput(int id, boolean video) {
        this.id = id;
        this.video = video;
    }
}
