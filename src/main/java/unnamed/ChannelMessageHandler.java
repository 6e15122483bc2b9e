package unnamed;

/** Answers one decoded message of a channel through its reply. */
public interface ChannelMessageHandler {
    void onMessage(Object message, Reply reply);
}
