package unnamed;

import java.util.List;

/** A handle on an engine, as the engine cache keeps it. */
public class EngineRef {
    public final ChannelEngine engine;
    public final EngineHost runner;
    public final List<EnginePlugin> plugins;

    public EngineRef(ChannelEngine engine) {
        this.engine = engine;
        this.runner = engine.host;
        this.plugins = engine.plugins;
    }
}
