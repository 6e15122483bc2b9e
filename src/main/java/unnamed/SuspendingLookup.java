package unnamed;

import android.content.Context;

public final class SuspendingLookup extends ContinuationBase {
    public Object savedValue;
    public Context appContext;
    public Object value;
    public int label;
    public String name;
    public LookupEntry entry;
    public final LookupService this$0;

    public SuspendingLookup(LookupService service, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return LookupService.lookup(this.this$0, null, null, this);
    }
}
