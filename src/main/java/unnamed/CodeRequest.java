package unnamed;

/** A code scan asked for over a channel; result takes what was read or the failure. */
public final class CodeRequest {
    public MethodResult result;

    public CodeRequest(MethodResult result) {
        this.result = result;
    }
}
