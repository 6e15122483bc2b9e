package unnamed;

public interface ByteTransform {
    /**
     * Returns the result of transforming bytes within the bounds start and end.
     */
    public abstract byte[] transform(byte[] bytes, int start, int end);
}
