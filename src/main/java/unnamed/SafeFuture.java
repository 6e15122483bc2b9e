/*
 * Wraps an ObservableFuture and passes the ListenableFuture calls to it, with two additions: a
 * successful cancel also sets the completer's cancellationFuture to null, and toString shows the
 * completer's tag.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** The future a Completer completes; cancelling it tells the completer's cancellationFuture. */
public final class SafeFuture implements ListenableFuture<Object> {
    /**
     * Made per instance, so each SafeFuture has its own result and listeners.
     */
    public final ObservableFuture delegate = new ObservableFuture();
    public final Completer completer;

    public SafeFuture(Completer completer) {
        this.completer = completer;
    }

    /**
     * Returns the delegate's answer unchanged.
     */
    public boolean setException(Throwable failure) {
        return delegate.setException(failure);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The completer hears about it only when the delegate reports that this call cancelled it.
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // With no cancellationFuture on the completer, nobody else is told.
        if (cancelled && completer.cancellationFuture != null) {
            completer.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        // For example "SafeFuture@1b6d3586[tag, " then the delegate's own string and "]".
        return "SafeFuture@" + Integer.toHexString(hashCode()) + "[" + completer.tag + ", " + delegate + "]";
    }
}
