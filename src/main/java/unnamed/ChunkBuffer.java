package unnamed;

/** A byte array of a given chunk size that a stream fills. */
public final class ChunkBuffer {
    public final int size;
    public final byte[] data;

    public ChunkBuffer(int size, byte[] data) {
        this.size = size;
        this.data = data;
    }
}
