package unnamed;

/** The process-wide injector of the engine's parts. */
public final class EngineInjector {
    private static EngineInjector instance;

    public static synchronized EngineInjector instance() {
        if (instance == null) {
            instance = new EngineInjector();
        }
        return instance;
    }
}
