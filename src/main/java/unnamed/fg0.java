package unnamed;

import java.io.IOException;

/** Data that a decoder may read more than once: a() rewinds it to its start and answers it. */
public interface fg0 {
    Object a() throws IOException;
}
