package unnamed;

/**
 * The Java side of the "weft/standin_model" channel, which the on-device model's stand-in talks
 * on. It keeps the channel to tell the engine about the model; the engine's calls on it have no
 * Java side of their own yet and are answered notImplemented.
 */
public final class StandinCalls {
    public final ChannelBridge channel;

    public StandinCalls(ChannelBridge channel) {
        this.channel = channel;
    }

    public void handle(ArgumentBundle call, MethodResult result) {
        result.notImplemented();
    }
}
