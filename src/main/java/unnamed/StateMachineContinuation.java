package unnamed;

/**
 * The continuation of a StateMachine's suspending call.
 */
public final class StateMachineContinuation extends ContinuationBase {

    // The state machine that owns this call.
    public final StateMachine owner;
    // The result the call is resumed with.
    public Object result;
    // The step the call resumes at.
    public int label;

    public StateMachineContinuation(StateMachine instance, ContinuationBase parent) {
        super(parent);
        this.owner = instance;
    }

    /**
     * Resumes the suspended call.
     * @param value the value handed to the call
     * @return what the call returns
     */
    @Override
    public Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit and keeps the low bits: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The continuation itself carries result and label into resume.
        return StateMachine.resume(this.owner, null, this);
    }
}
