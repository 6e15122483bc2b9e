package unnamed;

/** A provider whose value is made once and then kept. */
public final class CachedProvider {
    public final Object factory;

    public CachedProvider(Object factory) {
        this.factory = factory;
    }
}
