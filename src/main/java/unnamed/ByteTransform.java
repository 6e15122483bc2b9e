package unnamed;

public interface ByteTransform {
    /**
     * Returns the result of transforming bytes within the bounds s and e.
     */
    public abstract byte[] transform(byte[] bytes, int s, int e);
}
