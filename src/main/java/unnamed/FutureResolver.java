package unnamed;

public abstract class FutureResolver {
    public static SafeFuture resolve(CompleterResolver future) {
        Completer completer = new Completer();
        completer.cancellationFuture = new ObservableFuture();
        SafeFuture value = new SafeFuture(completer);
        completer.future = value;
        completer.tag = future.getClass();
        try {
            Object attachResult = future.attachCompleter(completer);
            if (attachResult != null) {
                completer.tag = attachResult;
            }
        } catch (Exception ex) {
            value.setException(ex);
        }
        return value;
    }
}
