package unnamed;

/** Makes muxers; a lists the sample MIME types a muxer takes for a track type. */
public interface sb2 {
    ew2 a(int trackType);
}
