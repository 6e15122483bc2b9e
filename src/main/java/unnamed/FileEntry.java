package unnamed;

import java.io.File;

/**
 * A file to be saved elsewhere, with the name and type it gets there.
 */
public final class FileEntry {
    public final File file;
    public final String displayName;
    public final String mimeType;

    public FileEntry(File file, String displayName, String mimeType) {
        this.file = file;
        this.displayName = displayName;
        this.mimeType = mimeType;
    }
}
