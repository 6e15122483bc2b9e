package unnamed;

/** An output of a stream, by its stream id. */
public final class OutputConfig {
    public final int id;

    public OutputConfig(int id) {
        this.id = id;
    }
}
