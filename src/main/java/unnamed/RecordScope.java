package unnamed;

import androidx.core.telecom.CallControlScope;

/** The scope of one call in the telecom system: work on the call runs here, one step at a time. */
public final class RecordScope extends CallScope {
    public final CallControlScope control;
    public final TelecomCallManager manager;
    public final CallRecord record;

    public RecordScope(CallContext context, CallControlScope control, TelecomCallManager manager, CallRecord record) {
        super(context);
        this.control = control;
        this.manager = manager;
        this.record = record;
    }

    /** The call has left the system: it is forgotten, and work still queued on it is dropped. */
    public void end() {
        manager.calls.remove(record.callId);
        cancel();
    }
}
