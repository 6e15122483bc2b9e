package unnamed;

/** Where a sample sits in its buffer and in time, and its flags. */
public final class SampleInfo {
    public long presentationTimeUs;
    public int size;
    public int flags;
}
