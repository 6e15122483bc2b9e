/*
 * Continuation frame for a suspending call into SuspendingStore; invokeSuspend saves the resumed
 * result, sets label's sign bit and re-enters store.execute with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallState extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingStore store;

    public SuspendingCallState(SuspendingStore store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.execute(null, this);
    }
}
