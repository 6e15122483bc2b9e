package unnamed;

import java.util.HashMap;

/** The running engines, by the id they were put under, for activities that show a cached engine. */
public final class EngineCache {
    private static final EngineCache INSTANCE = new EngineCache();

    private final HashMap<String, EngineRef> engines = new HashMap<>();

    private EngineCache() {
    }

    public static EngineCache getInstance() {
        return INSTANCE;
    }

    /** Keeps engine under id; a null engine removes what id held. */
    public synchronized void put(String id, EngineRef engine) {
        if (engine == null) {
            engines.remove(id);
        } else {
            engines.put(id, engine);
        }
    }

    public synchronized EngineRef get(String id) {
        return engines.get(id);
    }
}
