package unnamed;

import java.io.File;

/** A picture a keyboard pasted, copied into file: its size in bytes and its MIME type. */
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
