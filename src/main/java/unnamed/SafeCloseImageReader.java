package unnamed;

/** An image reader that can be closed safely more than once. */
public final class SafeCloseImageReader {
    public final ImageReaderSpec reader;
    public boolean closed;

    public SafeCloseImageReader(ImageReaderSpec reader) {
        this.reader = reader;
    }

    public void close() {
        closed = true;
    }
}
