package unnamed;

/** A channel call's result that can also fail with a throwable. */
public interface CallResult extends ChannelResult {
    /** Answers the error errorCode with the throwable's message and its stack as details. */
    void fail(String errorCode, Throwable thrown);
}
