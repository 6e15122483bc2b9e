package unnamed;

/** Work that can be cancelled, as a Future can. */
public interface CancellableTask {
    boolean cancel(boolean mayInterruptIfRunning);
}
