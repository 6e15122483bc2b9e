package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallStateAlt extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingSource this$0;

    public SuspendingCallStateAlt(SuspendingSource source, Continuation continuation) {
        super(continuation);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(this);
    }
}
