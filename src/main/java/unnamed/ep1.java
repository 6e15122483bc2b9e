package unnamed;

/** A muxer that writes through an MP4 writer. */
public final class ep1 {
    public final oa2 writer;

    public ep1(oa2 writer) {
        this.writer = writer;
    }
}
