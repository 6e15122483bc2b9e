package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * The parent of futures that complete from another future's outcome.
 */
public abstract class TransformFutureBase extends AbstractFuture<Object> {
    /**
     * Holds nothing: builders read it only so that this class is loaded before the transform is.
     */
    public static final int sharedState = 0;
}
