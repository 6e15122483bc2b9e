package unnamed;

import java.io.IOException;

/** Data that a decoder may read more than once: a() rewinds it to its start and answers it. */
public interface DataRewinder {
    Object a() throws IOException;
}
