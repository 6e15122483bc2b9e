package unnamed;

/** The parts a pipeline stage hands back: its state, config, output and two buffers. */
public final class StageResults {
    public Object kind;
    public Object callback;
    public Object output;
    public Object firstBuffer;
    public Object secondBuffer;
}
