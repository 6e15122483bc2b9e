package unnamed;

import java.io.IOException;

/** Fetches the data of one model. */
public interface DataFetcher {
    Object load(Object model) throws IOException;
}
