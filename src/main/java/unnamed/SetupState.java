package unnamed;

/** The setup headers of a stream while they are read: their bytes and whether all have come. */
public final class SetupState {
    public final byte[] data;
    public boolean complete;

    public SetupState(int size, boolean complete) {
        this.data = new byte[size];
        this.complete = complete;
    }
}
