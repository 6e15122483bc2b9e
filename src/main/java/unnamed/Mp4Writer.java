package unnamed;

/** An MP4 writer over one output; it lists the video and audio sample types it takes. */
public final class Mp4Writer {
    public static final ImmutableList VIDEO_SAMPLE_MIME_TYPES = new ImmutableList(new Object[] {"video/avc", "video/hevc", "video/mp4v-es", "video/av01"});
    public static final ImmutableList AUDIO_SAMPLE_MIME_TYPES = new ImmutableList(new Object[] {"audio/mp4a-latm", "audio/amr-nb", "audio/amr-wb", "audio/opus"});
    public final MuxerOutputFile output;

    public Mp4Writer(MuxerOutputFile output) {
        this.output = output;
    }
}
