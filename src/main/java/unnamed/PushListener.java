package unnamed;

/** A listener on the engine side told of every push ("pushed") while active. */
public final class PushListener {
    public static volatile boolean active;
    public static ChannelBridge channel;
}
