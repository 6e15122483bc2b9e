/*
 * Memoizes a provider: the first get() calls the wrapped provider under the object's lock and
 * caches the result, and later calls return the cached value without locking. scope() returns an
 * already-scoped provider unchanged instead of wrapping it twice.
 */
package unnamed;

/**
 * Wraps a provider so that its value is obtained once and then reused.
 */
public final class ScopedProvider implements Provider {
    /**
     * The sentinel separates not-yet-computed from a cached null result.
     */
    public static final Object UNINITIALIZED = new Object();

    public static Provider scope(Provider provider) {

        if (provider instanceof ScopedProvider) {

            return provider;
        }

        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = UNINITIALIZED;
        scoped.provider = provider;
        return scoped;
    }

    public volatile Provider provider;

    public volatile Object instance;

    @Override
    public final Object get() {
        Object result = instance;

        if (result == UNINITIALIZED) {

            synchronized (this) {

                // Re-reading under the lock means only the first thread to enter calls the
                // provider, and others take its cached result.
                result = instance;

                if (result == UNINITIALIZED) {
                    result = provider.get();

                    Object currentInstance = instance;
                    // A recursive get() on this object from inside provider.get() may already have
                    // stored a value, and two different results conflict.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentInstance
                                        + " & "
                                        + result
                                        + ". "
                                        + "This is likely due to a circular dependency.");
                    }

                    instance = result;

                    // Dropping the provider after caching frees it, and it is never read again
                    // because instance is no longer the sentinel.
                    provider = null;

                }

            }

        }
        return result;
    }
}
