/*
 * Continuation that stores each resumed result, marks label and then calls back into its owner's
 * run, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends ContinuationBase {
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public CoroutineContinuation(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
