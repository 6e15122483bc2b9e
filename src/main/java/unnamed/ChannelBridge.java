package unnamed;

/**
 * A named channel to the engine. (Placeholder for the embedding's ChannelBridge.)
 */
public final class ChannelBridge {
    public final void send(String method, Object arguments, Object callback) {
        throw new UnsupportedOperationException("no engine channel");
    }
}
