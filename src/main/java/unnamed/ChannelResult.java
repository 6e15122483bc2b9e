package unnamed;

/** The result a channel hands with each incoming method call. */
public interface ChannelResult extends MethodResult {
}
