package unnamed;

/** A muxer that writes through an MP4 writer. */
public final class Mp4Muxer {
    public final Mp4Writer writer;

    public Mp4Muxer(Mp4Writer writer) {
        this.writer = writer;
    }
}
