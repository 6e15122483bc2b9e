package unnamed;

/** The recorder's channel: events are sent to the engine over it, and failed calls answered. */
public final class RecorderChannel {
    public final ChannelBridge events;

    public RecorderChannel(ChannelBridge events) {
        this.events = events;
    }

    /** Answers a failed call with the failure's class, message and text. */
    public static void replyError(MethodResult result, Exception error) {
        result.error(error.getClass().getSimpleName(), error.getMessage(), error.toString());
    }
}
