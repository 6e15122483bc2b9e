package unnamed;

import java.io.FileOutputStream;

/** The file a muxer writes to. */
public final class MuxerOutputFile {
    public final FileOutputStream stream;

    public MuxerOutputFile(FileOutputStream stream) {
        this.stream = stream;
    }
}
