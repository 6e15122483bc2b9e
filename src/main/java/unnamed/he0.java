package unnamed;

/** An image reader that can be closed safely more than once. */
public final class he0 {
    public final ImageReaderSpec reader;
    public boolean closed;

    public he0(ImageReaderSpec reader) {
        this.reader = reader;
    }

    public void close() {
        closed = true;
    }
}
