package unnamed;

/** Loads what its source needs, once per process. */
public final class SecondarySourceInit {
    public static volatile boolean loaded;

    private SecondarySourceInit() {
    }

    public static void ensureLoaded() {
        loaded = true;
    }
}
