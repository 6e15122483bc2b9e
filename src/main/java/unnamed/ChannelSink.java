package unnamed;

/**
 * Answers by calling method on the engine's channel: a value as the argument, an error as a map
 * of its code and message. With no channel (no engine) the answer is dropped.
 */
public final class ChannelSink implements ResultSink {
    public final ChannelBridge channel;
    public final String method;

    public ChannelSink(ChannelBridge channel, String method) {
        this.channel = channel;
        this.method = method;
    }

    @Override
    public void success(Object value) {
        if (channel != null) {
            channel.invokeMethod(method, value, null);
        }
    }

    @Override
    public void error(String code, String message, Object details) {
        if (channel != null) {
            channel.invokeMethod(method, java.util.Map.of("error", code, "message", String.valueOf(message)), null);
        }
    }
}
