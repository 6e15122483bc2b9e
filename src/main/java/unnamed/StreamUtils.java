package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Copies the rest of source into target, leaving both open, and returns the bytes copied.
     */
    public static long copy(InputStream source, OutputStream target) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = source.read(buffer)) >= 0) {
            target.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
