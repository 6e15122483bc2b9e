package unnamed;

/** Takes an error that cannot be thrown where it happens. */
public interface ErrorConsumer {
    void accept(Throwable error);
}
