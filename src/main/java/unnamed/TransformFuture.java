package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Completes with function applied to input's value once input is done; it runs as input's
 * listener. A failed input fails it with the same cause, a cancelled input cancels it.
 */
public class TransformFuture extends TransformFutureBase implements Runnable {
    public static final int STATE = sharedState;

    public ListenableFuture input;
    public Object function;

    @Override
    public final void run() {
        ListenableFuture source = input;
        if (source == null || isDone()) {
            return;
        }
        Object value;
        try {
            value = Futures.getDone(source);
        } catch (ExecutionException e) {
            setException(e.getCause());
            return;
        } catch (CancellationException e) {
            cancel(false);
            return;
        }
        try {
            complete(transform(function, value));
        } catch (Throwable e) {
            setException(e);
        } finally {
            input = null;
            function = null;
        }
    }

    protected void complete(Object result) {
        set(result);
    }

    @Override
    public final boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    /**
     * Applies function (a ResultTransform) to value.
     */
    protected Object transform(Object function, Object value) throws Exception {
        return ((ResultTransform) function).apply(value);
    }
}
