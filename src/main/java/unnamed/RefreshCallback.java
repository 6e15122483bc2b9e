/*
 * Receives emitted values for one CallRecord and acts by kind. Kind 0 stores a new endpoint list
 * and kind 1 stores the current endpoint. Any other kind, including 2 from the two-argument
 * constructor, sends a MuteRequestEvent with the call id. Kinds 0 and 1 update state before
 * calling maybeStartRoute and publishCallsState, so both calls see the new values.
 */
package unnamed;

import androidx.core.telecom.CallEndpointCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RefreshCallback implements ValueCollector {
    public final int kind;
    public final TelecomCallManager manager;
    public final CallRecord state;

    public RefreshCallback(CallRecord callState, TelecomCallManager telecomCallManager, int kind) {
        this.kind = kind;
        this.state = callState;
        this.manager = telecomCallManager;
    }

    public RefreshCallback(TelecomCallManager telecomCallManager, CallRecord callState) {
        this.kind = 2;
        this.manager = telecomCallManager;
        this.state = callState;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {

        switch (this.kind) {
        case 0:
            List list = (List) value;
            // getClass() rejects a null list with NullPointerException before any state changes.
            list.getClass();
            this.state.endpoints = list;
            this.manager.maybeStartRoute(this.state);
            TelecomCallManager.publishCallsState(this.manager, this.state);
            return Unit.INSTANCE;
        case 1:
            this.state.currentEndpoint = (CallEndpointCompat) value;
            CallRecord callState = this.state;
            int endpointType = callState.currentEndpoint.getType();
            Integer num = callState.pendingEndpointType;
            // The pending type clears only on a match: with pending 2, a new type 2 clears it and
            // a new type 1 keeps it.
            if (num != null && endpointType == num.intValue()) {
                callState.pendingEndpointType = null;
            }
            this.manager.maybeStartRoute(this.state);
            TelecomCallManager telecomCallManager = this.manager;
            TelecomCallManager.publishCallsState(telecomCallManager, this.state);
            Routing.refresh(telecomCallManager.context);
            return Unit.INSTANCE;
        default:
            // Unboxing throws NullPointerException if null is emitted.
            boolean muted = (Boolean) value;
            this.manager.sendEvent(new MuteRequestEvent(this.state.callId, muted));
            return Unit.INSTANCE;
        }
    }
}
