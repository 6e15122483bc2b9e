package unnamed;

/** The span of a cached prompt that an inference used: start and length, or offset and size. */
public final class InferenceWindow {
    public int start;
    public int length;
    public int offset;
    public Integer size;
}
