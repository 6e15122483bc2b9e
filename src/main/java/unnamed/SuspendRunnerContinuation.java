/*
 * Continuation for SuspendRunner that stores the value it is resumed with and re-enters
 * owner.handleSuspend with itself, which can then read result and label.
 */
package unnamed;

public final class SuspendRunnerContinuation extends ContinuationBase {
    public final SuspendRunner owner;

    public Object result;
    public int label;

    public SuspendRunnerContinuation(final SuspendRunner owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return owner.handleSuspend(this);
    }
}
