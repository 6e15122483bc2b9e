package unnamed;

/**
 * Completes the future that FutureResolver.resolve made (future); tag names the work in the
 * future's description. cancellationFuture is set when that future is cancelled.
 */
public final class Completer {
    public SafeFuture future;
    public ObservableFuture cancellationFuture;
    public Object tag;

    public boolean complete(Object value) {
        SafeFuture target = future;
        return target != null && target.delegate.set(value);
    }

    public boolean fail(Throwable failure) {
        SafeFuture target = future;
        return target != null && target.delegate.setException(failure);
    }
}
