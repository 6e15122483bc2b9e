package unnamed;

/** Makes muxers: lists the sample MIME types a muxer takes for a track type, and opens a muxer writing to a path. */
public interface MuxerFactory {
    ImmutableList getSupportedSampleMimeTypes(int trackType);

    Mp4Muxer create(String path) throws MuxerException;
}
