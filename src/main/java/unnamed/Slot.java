package unnamed;

/** A track's format: its MIME type and how far its frames are rotated, in degrees. */
public final class Slot {
    public final String mimeType;
    public final int rotationDegrees;

    public Slot(String mimeType, int rotationDegrees) {
        this.mimeType = mimeType;
        this.rotationDegrees = rotationDegrees;
    }
}
