package unnamed;

// Placeholder of helper a's ChannelBridge (the engine's named method channel), only so that the
// types that hold one compile on this branch; a's class replaces it at the merge.
public final class ChannelBridge {
    public void send(String method, Object arguments, Object callback) {
        throw new UnsupportedOperationException("placeholder of helper a's ChannelBridge");
    }
}
