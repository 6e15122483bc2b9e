package unnamed;

/** Passes a failure on to channel, which ends with it. */
public final class ErrorRelay {
    public interface Channel {
        void fail(Throwable error);
    }

    public final Channel channel;

    public ErrorRelay(Channel channel) {
        this.channel = channel;
    }
}
