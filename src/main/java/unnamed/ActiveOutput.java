package unnamed;

/**
 * A call was answered or started: value tells whether with video. For a short while its sound goes
 * where such a call wants it (the loudspeaker for video).
 */
public final class ActiveOutput implements Command {
    public final int id;
    public final boolean value;

    public ActiveOutput(int id, boolean value) {
        this.id = id;
        this.value = value;
    }
}
