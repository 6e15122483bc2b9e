package unnamed;

/** Plain steps on one call in the telecom system. Kind 2 makes it active. */
public final class SimpleSteps extends CallSteps {
    public final int kind;

    public SimpleSteps(int kind, StepsDone done) {
        super(done);
        this.kind = kind;
    }

    @Override
    public void run(CallScope scope) {
        RecordScope call = (RecordScope) scope;
        if (kind != 2) {
            Branches.unhandled();
            return;
        }
        if (!call.control.setActive()) {
            AppLog.log(5, "CallTelecom", "call " + call.record.callId + ": the system did not make it active", null);
        }
    }
}
