package unnamed;

/** A muxer's output and whether it was released, after which no track may be added. */
public final class MuxerState {
    public final MediaOutput output;
    public boolean released;

    public MuxerState(MediaOutput output) {
        this.output = output;
    }
}
