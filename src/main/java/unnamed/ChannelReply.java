package unnamed;

/** A value to answer a channel call with, once it is ready. */
public final class ChannelReply {
    public final Object value;

    public ChannelReply(Object value) {
        this.value = value;
    }
}
