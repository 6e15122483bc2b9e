package unnamed;

import java.util.function.Consumer;

/** Takes the failures of work launched in a scope, which nobody else waits for. */
public final class ErrorHandler implements CallContext {
    public final Consumer<Throwable> onError;

    public ErrorHandler(Consumer<Throwable> onError) {
        this.onError = onError;
    }

    public void handle(Throwable failure) {
        onError.accept(failure);
    }
}
