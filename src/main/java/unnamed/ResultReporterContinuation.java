/*
 * Holds one suspended ResultReporter call between steps: invokeSuspend stores the resumed value,
 * sets resultLabel's top bit and calls ResultReporter.continueCall again with this same object.
 */
package unnamed;

/**
 * Continuation of a suspending call on ResultReporter.
 */
public final class ResultReporterContinuation extends ContinuationBase {

    public Object result;
    public int resultLabel;
    public final ResultReporter owner;
    public int resumeLabel;

    public ResultReporterContinuation(ResultReporter owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit; the lower bits already in resultLabel
        // are kept as they were.
        this.resultLabel |= Integer.MIN_VALUE;
        return ResultReporter.continueCall(owner, this);
    }
}
