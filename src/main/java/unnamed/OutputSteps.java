/*
 * Runs one step on a call in the telecom system. The kind decides what action is cast to: 23
 * expects a RemoveOutput, 24 a CallEndpointCompat. Any other kind goes to Branches.unhandled.
 */
package unnamed;

import android.telecom.DisconnectCause;

import androidx.core.telecom.CallEndpointCompat;

/**
 * Steps on one call in the telecom system. Kind 23 ends it with the cause of a RemoveOutput;
 * kind 24 moves its sound to an output.
 */
public final class OutputSteps extends CallSteps {
    public final Object action;
    public final int kind;

    public OutputSteps(Object action, StepsDone done, int kind) {
        super(done);
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run(CallScope scope) {
        RecordScope call = (RecordScope) scope;
        switch (kind) {
            case 23: {
                RemoveOutput removed = (RemoveOutput) action;
                // A refused disconnect is only logged; call.end runs whether or not the system
                // side succeeded.
                if (!call.control.disconnect(new DisconnectCause(removed.cause))) {
                    AppLog.log(5, "CallTelecom", "call " + removed.id + " was already over in the system", null);
                }
                call.end();
                break;
            }
            case 24: {
                CallEndpointCompat endpoint = (CallEndpointCompat) action;
                if (!call.control.requestEndpointChange(endpoint)) {
                    // When the system refuses the endpoint change, the record's pending endpoint
                    // type is cleared, so it no longer names the refused output.
                    call.record.pendingEndpointType = null;
                    AppLog.log(5, "CallTelecom", "call " + call.record.callId + ": the system kept its output", null);
                }
                break;
            }
            default:
                Branches.unhandled();
        }
    }
}
