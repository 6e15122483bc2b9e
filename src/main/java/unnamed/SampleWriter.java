package unnamed;

/** The muxer that writes a media file. */
public interface SampleWriter extends SampleSink {
}
