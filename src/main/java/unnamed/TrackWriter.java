package unnamed;

/** Adds the tracks of one recording to its muxer state. */
public final class TrackWriter {
    public final MuxerState state;

    public TrackWriter(MuxerState state) {
        this.state = state;
    }
}
