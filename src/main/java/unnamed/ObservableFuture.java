package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future that its producer completes and that others can add listeners to.
 */
public final class ObservableFuture extends AbstractFuture<Object> {
    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
