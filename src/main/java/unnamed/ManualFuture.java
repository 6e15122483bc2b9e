package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future completed by hand, for an outcome that is known at once.
 */
public final class ManualFuture extends AbstractFuture<Object> {
    @Override
    public final boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
