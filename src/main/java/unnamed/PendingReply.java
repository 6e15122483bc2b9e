package unnamed;

/** A channel call whose answer is given later, through result. */
public final class PendingReply {
    public final MethodResult result;

    public PendingReply(MethodResult result) {
        this.result = result;
    }
}
