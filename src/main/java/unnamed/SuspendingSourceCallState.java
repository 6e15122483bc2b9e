/*
 * Holds the state of a suspended fetch call; when it is resumed, invokeSuspend keeps the result
 * and calls fetch again with this same state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingSourceCallState extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingSource source;

    public SuspendingSourceCallState(SuspendingSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, keeping the other bits.
        this.label |= Integer.MIN_VALUE;
        return this.source.fetch(this);
    }
}
