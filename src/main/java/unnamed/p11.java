package unnamed;

/** The process-wide injector of the engine's parts. */
public final class p11 {
    private static p11 instance;

    public static synchronized p11 s() {
        if (instance == null) {
            instance = new p11();
        }
        return instance;
    }
}
