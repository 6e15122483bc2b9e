package unnamed;

/** Loads what its source needs, once per process. */
public final class PrimarySourceInit {
    public static volatile boolean loaded;

    private PrimarySourceInit() {
    }

    public static void ensureLoaded() {
        loaded = true;
    }
}
