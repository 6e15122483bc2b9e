package unnamed;

/** Told a value now (accept) or for later (acceptLater) by an SdkAdapter. */
public interface Acceptor {
    void accept(int value);

    void acceptLater(int value);
}
