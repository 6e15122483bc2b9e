package unnamed;

import java.util.List;

/** The streams a camera session is configured with. */
public final class StreamGraph {
    public final List<StreamInfo> streams;

    public StreamGraph(List<StreamInfo> streams) {
        this.streams = streams;
    }
}
