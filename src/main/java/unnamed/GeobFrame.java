/*
 * Holds a GEOB ID3 frame's MIME type, file name, description and binary payload, with value
 * equality over all four.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends Id3Frame {
    public final String description;
    public final String filename;
    public final byte[] data;
    public final String mimeType;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && GeobFrame.class == obj.getClass()) {
            // The other object here is of exactly this class, not just a compatible type.
            GeobFrame other = (GeobFrame) obj;
            // Only the MIME type may be null here: a null filename or description on this side
            // throws. The payload is compared by content, not identity.
            if (Objects.equals(this.mimeType, other.mimeType)
                    && this.filename.equals(other.filename)
                    && this.description.equals(other.description)
                    && Arrays.equals(this.data, other.data)) {
                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        String mime = this.mimeType;
        int mimeHash;
        if (mime != null) {
            mimeHash = mime.hashCode();
        } else {
            mimeHash = 0;
        }

        // Starts from 527 plus the MIME hash (0 when null) and multiplies by 31. It then folds in
        // filename and description and adds the payload's content hash, so equal frames hash
        // equally.
        int hash = Binder.hashStep(Binder.hashStep((527 + mimeHash) * 31, 31, this.filename), 31, this.description);
        return Arrays.hashCode(this.data) + hash;
    }

    /**
     * The payload is left out of the text.
     */
    @Override
    public final String toString() {
        String id = this.id;
        String mime = this.mimeType;
        String name = this.filename;
        String desc = this.description;
        StringBuilder builder = new StringBuilder();
        builder.append(id);
        builder.append(": mimeType=");
        builder.append(mime);
        builder.append(", filename=");
        builder.append(name);
        builder.append(", description=");
        builder.append(desc);
        return builder.toString();
    }
}
