package unnamed;

import java.util.List;

/** One stream and its outputs; a stream with a deferred config may start without a surface. */
public final class StreamInfo {
    public final List<OutputConfig> outputs;
    public final Object deferredConfig;

    public StreamInfo(List<OutputConfig> outputs, Object deferredConfig) {
        this.outputs = outputs;
        this.deferredConfig = deferredConfig;
    }
}
