package unnamed;

/** Sends the answer to a channel message back. */
public interface Reply {
    void send(Object answer);
}
