package unnamed;

/** Takes a job's failure. Kind 21 fails the completer of the job's future. */
public final class FailureHandler {
    public final int kind;
    public final Object target;

    public FailureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(Throwable failure) {
        if (kind == 21) {
            ((Completer) target).fail(failure);
        }
    }
}
