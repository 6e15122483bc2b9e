/*
 * Continuation frame for LookupService.lookup whose fields carry the lookup's state across a
 * suspension. invokeSuspend records the resumed value, sets label's sign bit and calls lookup
 * again with null arguments and this frame.
 */
package unnamed;

import android.content.Context;

public final class SuspendingLookup extends ContinuationBase {
    public Object savedValue;
    public Context appContext;
    public Object value;
    public int label;
    public String name;
    public LookupEntry entry;
    public final LookupService service;

    public SuspendingLookup(LookupService service, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return LookupService.lookup(this.service, null, null, this);
    }
}
