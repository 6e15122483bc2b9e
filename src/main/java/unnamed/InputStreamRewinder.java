package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that can be rewound to its start while no more than 5 MB have been read. */
public final class InputStreamRewinder implements DataRewinder {
    private static final int MARK_LIMIT = 5 * 1024 * 1024;

    public final BufferedInputStream stream;
    public final eo1 pool;

    public InputStreamRewinder(InputStream stream, eo1 pool) {
        this.stream = new BufferedInputStream(stream);
        this.stream.mark(MARK_LIMIT);
        this.pool = pool;
    }

    @Override
    public InputStream rewindAndGet() throws IOException {
        stream.reset();
        return stream;
    }
}
