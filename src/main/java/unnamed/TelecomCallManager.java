package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.core.telecom.CallEndpointCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's calls in the telecom system (Android 8 and later): adds them, answers, activates and
 * ends them as the call state asks, and tells the call state what the system does with them.
 */
public final class TelecomCallManager {
    public Context context;
    public TelecomRegistration bluetoothDevice;
    /** The main thread's handler: the call state hears of the system from there. */
    public Handler routeState;
    /** Where the work with the system runs, one step at a time. */
    public CallScope callState;
    /** The calls the system has or is adding, by the call state's connection id. */
    public Map<Integer, CallRecord> calls;
    public volatile boolean registered;

    /** Feeds an event to the call state, on the main thread. */
    public void sendEvent(Event event) {
        routeState.post(() -> CallTelecomBridge.dispatchEvent(context, event));
    }

    /** Runs steps on call id once the system has it; a call it does not have is logged. */
    public void runOnCall(int id, String what, CallSteps steps) {
        CallRecord record = calls.get(id);
        RecordScope scope = record != null ? record.callScope : null;
        if (scope == null) {
            AppLog.log(5, "CallTelecom", "call " + id + ": " + what + ", but the system does not have it", null);
            return;
        }
        AppLog.log(4, "CallTelecom", "call " + id + ": " + what, null);
        Coroutines.launch(scope, null, steps, 3);
    }

    /** The call's video flag or outputs changed: its sound may move, and Dart hears of its outputs. */
    public void publish(CallRecord record) {
        maybeStartRoute(record);
        publishCallsState(this, record);
    }

    /**
     * A call answered or started with video, moments ago, goes to the loudspeaker, unless its sound
     * is on a headset or Bluetooth already or a change is on its way.
     */
    public void maybeStartRoute(CallRecord record) {
        RecordScope scope = record.callScope;
        CallEndpointCompat current = record.currentEndpoint;
        List<CallEndpointCompat> endpoints = record.endpoints;
        if (!record.video || SystemClock.elapsedRealtime() > record.videoUntil) return;
        if (scope == null || current == null || endpoints == null || record.pendingEndpointType != null) return;
        if (current.getType() != CallEndpointCompat.TYPE_EARPIECE) return;
        for (CallEndpointCompat endpoint : endpoints) {
            if (endpoint.getType() == CallEndpointCompat.TYPE_SPEAKER) {
                record.pendingEndpointType = CallEndpointCompat.TYPE_SPEAKER;
                Coroutines.launch(scope, null, new OutputSteps(endpoint, null, 24), 3);
                return;
            }
        }
    }

    /** Sends the call's outputs (names of their kinds) and the one in use to the call state. */
    public static void publishCallsState(TelecomCallManager manager, CallRecord record) {
        List<CallEndpointCompat> endpoints = record.endpoints;
        CallEndpointCompat current = record.currentEndpoint;
        if (endpoints == null || current == null) return;
        List<String> available = new ArrayList<>();
        for (CallEndpointCompat endpoint : endpoints) available.add(endpointName(endpoint.getType()));
        Map<String, Object> routes = new LinkedHashMap<>();
        routes.put("available", available);
        routes.put("current", endpointName(current.getType()));
        manager.sendEvent(new RoutesChangedEvent(record.callId, routes));
    }

    static String endpointName(int type) {
        switch (type) {
            case CallEndpointCompat.TYPE_EARPIECE: return "earpiece";
            case CallEndpointCompat.TYPE_BLUETOOTH: return "bluetooth";
            case CallEndpointCompat.TYPE_WIRED_HEADSET: return "wired";
            case CallEndpointCompat.TYPE_SPEAKER: return "speaker";
            case CallEndpointCompat.TYPE_STREAMING: return "streaming";
            default: return "unknown";
        }
    }
}
