/*
 * Lists the sample types allowed per track type and opens MP4 muxers on a path.
 */
package unnamed;

/** The MP4 muxer factory. */
public final class Mp4MuxerFactory implements MuxerFactory {
    @Override
    public ImmutableList getSupportedSampleMimeTypes(int trackType) {
        // Track type 2 is video and 1 is audio, matching MimeTypes.getTrackType; every other type
        // gets an empty list.
        if (trackType == 2) {
            return new ImmutableList(new Object[] {"video/avc", "video/hevc", "video/mp4v-es", "video/av01", "video/3gpp"});
        }
        if (trackType == 1) {
            return new ImmutableList(new Object[] {"audio/mp4a-latm", "audio/amr-nb", "audio/amr-wb", "audio/opus"});
        }
        return ImmutableList.EMPTY;
    }

    @Override
    public Mp4Muxer create(String path) throws MuxerException {
        // Each call uses a new FileWriterFactory and passes its MuxerException straight through.
        return new FileWriterFactory().create(path);
    }
}
