package unnamed;

/** Makes muxers; a lists the sample MIME types a muxer takes for a track type, b opens a muxer writing to a path. */
public interface MuxerFactory {
    ImmutableList a(int trackType);

    Mp4Muxer b(String path) throws MuxerException;
}
