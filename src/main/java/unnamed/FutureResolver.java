package unnamed;

/** Futures completed through a Completer handed to the work that makes their value. */
public abstract class FutureResolver {
    /** A resolver that throws fails the future at once. */
    public static SafeFuture resolve(CompleterResolver resolver) {
        Completer completer = new Completer();
        completer.cancellationFuture = new ObservableFuture();
        SafeFuture future = new SafeFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception ex) {
            future.setException(ex);
        }
        return future;
    }
}
