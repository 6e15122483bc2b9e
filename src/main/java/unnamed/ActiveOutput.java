package unnamed;

/**
 * A call was answered or started, with video or not. For a short while its sound goes
 * where such a call wants it (the loudspeaker for video).
 */
public final class ActiveOutput implements Command {
    public final int id;
    public final boolean video;

    public ActiveOutput(int id, boolean video) {
        this.id = id;
        this.video = video;
    }
}
