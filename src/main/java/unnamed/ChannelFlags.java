package unnamed;

/** Set while a channel's work must keep the engine, even when the window goes. */
public final class ChannelFlags {
    public static volatile boolean busy;

    private ChannelFlags() {
    }
}
