package unnamed;

/** Wraps providers so that each makes its value once. */
public final class CachedProviders {
    private CachedProviders() {
    }

    /** A provider already cached is returned as it is. */
    public static CachedProvider cache(Object factory) {
        return factory instanceof CachedProvider ? (CachedProvider) factory : new CachedProvider(factory);
    }
}
