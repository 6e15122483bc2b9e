package unnamed;

import java.io.IOException;

/** Closes data that was opened. */
public interface Closer {
    void closeData(Object data) throws IOException;
}
