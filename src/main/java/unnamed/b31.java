package unnamed;

import java.io.FileOutputStream;

/** The file a muxer writes to. */
public final class b31 {
    public final FileOutputStream stream;

    public b31(FileOutputStream stream) {
        this.stream = stream;
    }
}
