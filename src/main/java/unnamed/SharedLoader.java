package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads a whole source into memory. A source is a path, or a URL with a scheme (file:, http:,
 * https:, jar:).
 */
public final class SharedLoader {
    public static final SharedLoader DEFAULT = new SharedLoader();

    public final byte[] load(String source) throws IOException {
        source.getClass();
        try (InputStream in = source.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")
                ? new URL(source).openStream()
                : new FileInputStream(source)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
