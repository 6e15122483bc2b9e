package unnamed;

/** A loaded resource held in the cache; cacheable says whether it may be kept after release. */
public final class CachedResource {
    public final boolean cacheable;

    public CachedResource(boolean cacheable) {
        this.cacheable = cacheable;
    }
}
