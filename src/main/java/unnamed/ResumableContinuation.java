/*
 * Coroutine continuation that, when resumed, stores the result, flags its label and calls back
 * into the owning task's execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendTask owner;

    public ResumableContinuation(SuspendTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        // The owner gets this continuation back, so it can read result and the flagged label.
        return this.owner.execute(null, this);
    }
}
