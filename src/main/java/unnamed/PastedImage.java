package unnamed;

import java.io.File;

/**
 * A picture pasted from the keyboard, copied to a temporary file.
 */
public final class PastedImage {
    public final long size;
    public final File file;
    public final String mimeType;

    public PastedImage(long size, File file, String mimeType) {
        this.size = size;
        this.file = file;
        this.mimeType = mimeType;
    }
}
