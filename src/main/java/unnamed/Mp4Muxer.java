package unnamed;

/** A muxer that writes through an MP4 writer. */
public final class Mp4Muxer {
    public final oa2 writer;

    public Mp4Muxer(oa2 writer) {
        this.writer = writer;
    }
}
