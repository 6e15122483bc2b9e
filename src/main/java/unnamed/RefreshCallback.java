package unnamed;

import android.content.Context;

import androidx.core.telecom.CallEndpointCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RefreshCallback implements ValueCollector {
    public final int kind;
    public final TelecomCallManager manager;
    public final CallRecord state;

    public RefreshCallback(CallRecord callState, TelecomCallManager telecomCallManager, int i) {
        this.kind = i;
        this.state = callState;
        this.manager = telecomCallManager;
    }

    public RefreshCallback(TelecomCallManager telecomCallManager, CallRecord callState) {
        this.kind = 2;
        this.manager = telecomCallManager;
        this.state = callState;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {

        switch (this.kind) {
        case 0:
            List list = (List) obj;
            list.getClass();
            this.state.endpoints = list;
            this.manager.maybeStartRoute(this.state);
            TelecomCallManager.publishCallsState(this.manager, this.state);
            return Unit.INSTANCE;
        case 1:
            this.state.currentEndpoint = (CallEndpointCompat) obj;
            CallRecord callState = this.state;
            int i2 = callState.currentEndpoint.getType();
            Integer num = callState.pendingEndpointType;
            if (num != null && i2 == num.intValue()) {
                callState.pendingEndpointType = null;
            }
            this.manager.maybeStartRoute(this.state);
            TelecomCallManager telecomCallManager = this.manager;
            TelecomCallManager.publishCallsState(telecomCallManager, this.state);
            boolean notificationsEnabled = Routing.enabled;
            Routing.refresh((Context) telecomCallManager.context);
            return Unit.INSTANCE;
        default:
            boolean muted = (Boolean) obj;
            this.manager.sendEvent(new MuteRequestEvent(this.state.callId, muted));
            return Unit.INSTANCE;
        }
    }
}
