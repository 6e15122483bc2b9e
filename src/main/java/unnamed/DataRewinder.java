package unnamed;

import java.io.IOException;

/** Data that a decoder may read more than once: rewindAndGet() rewinds it to its start and answers it. */
public interface DataRewinder {
    Object rewindAndGet() throws IOException;
}
