package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallState extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingStore this$0;

    public SuspendingCallState(SuspendingStore store, Continuation continuation) {
        super(continuation);
        this.this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, this);
    }
}
