package unnamed;

/**
 * Continuation of a suspending call on ResultCallback3.
 */
public final class SuspendContinuation2 extends ContinuationBase {

    public Object result;
    public int resultLabel;
    public final ResultCallback3 owner;
    public int resumeLabel;

    public SuspendContinuation2(ResultCallback3 owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return ResultCallback3.continueCall(owner, this);
    }
}
