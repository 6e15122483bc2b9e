/*
 * Provider that hands every get call straight to its delegate and returns the result.
 */
package unnamed;

public final class ProviderWrapper implements Provider {
    public final ProviderDelegate delegate;

    public ProviderWrapper(ProviderDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
