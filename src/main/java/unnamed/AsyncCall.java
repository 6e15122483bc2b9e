package unnamed;

/**
 * Work that answers with a value, or with a future of one.
 */
public interface AsyncCall {
    Object call() throws Exception;
}
