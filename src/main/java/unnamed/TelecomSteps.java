/*
 * run picks its work by kind. Kind 22 registers the call through the manager's CallsManager and
 * turns the system's answer, disconnect, active and inactive callbacks into events for the call
 * state. When the system hands back a control scope, added stores a RecordScope on the record and
 * watches the call's outputs and mute state. Kind 23 asks the record's control to answer with a
 * video or audio type. A record is set only by the first constructor, so kind 22 needs it. A
 * failure to add or answer is logged, not thrown.
 */
package unnamed;

import android.telecom.DisconnectCause;

import androidx.core.telecom.CallAttributesCompat;
import androidx.core.telecom.CallControlScope;
import androidx.core.telecom.CallEndpointCompat;
import androidx.core.telecom.CallsManager;

import java.util.List;

/**
 * Steps of the telecom call manager. Kind 22 adds a call to the system and ties the system's side
 * of it to the call state; kind 23 answers a call with the type of an AnswerOutput.
 */
public final class TelecomSteps extends CallSteps {
    public final TelecomCallManager manager;
    /**
     * Either the call details (kind 22) or a Command such as an AnswerOutput (kind 23); run casts
     * it by kind.
     */
    public final Object action;
    /**
     * Null when built from a Command; add and added read it.
     */
    public final CallRecord record;
    public final int kind;

    public TelecomSteps(TelecomCallManager manager, CallAttributesCompat details, CallRecord record, StepsDone done, int kind) {
        super(done);
        this.manager = manager;
        this.action = details;
        this.record = record;
        this.kind = kind;
    }

    public TelecomSteps(TelecomCallManager manager, Command action, StepsDone done, int kind) {
        super(done);
        this.manager = manager;
        this.action = action;
        this.record = null;
        this.kind = kind;
    }

    @Override
    public void run(CallScope scope) {
        switch (kind) {
            case 22:
                add(scope, (CallAttributesCompat) action);
                break;
            case 23: {
                RecordScope call = (RecordScope) scope;
                AnswerOutput answer = (AnswerOutput) action;
                // The video flag picks the type given to the system; for example, video true gives
                // CALL_TYPE_VIDEO_CALL.
                int type = answer.video ? CallAttributesCompat.CALL_TYPE_VIDEO_CALL : CallAttributesCompat.CALL_TYPE_AUDIO_CALL;
                // answer returns false when the system does not answer; that is only logged, and
                // no event is sent here.
                if (!call.control.answer(type)) {
                    AppLog.log(5, "CallTelecom", "call " + answer.id + ": the system did not answer it", null);
                }
                break;
            }
            default:
                Branches.unhandled();
        }
    }

    private void add(CallScope scope, CallAttributesCompat details) {
        CallRecord record = this.record;
        TelecomCallManager manager = this.manager;
        int id = record.callId;
        try {
            manager.bluetoothDevice.calls.addCall(details, new CallsManager.CallEvents() {
                @Override
                public void onAnswer(int callType) {
                    // The system asked to answer the call; the event carries whether it asked for
                    // video.
                    manager.sendEvent(new AnswerRequestEvent(id, callType == CallAttributesCompat.CALL_TYPE_VIDEO_CALL));
                }

                @Override
                public void onDisconnect(DisconnectCause cause) {
                    // callScope is still null until added has run, so a disconnect before that
                    // only sends the event.
                    RecordScope call = record.callScope;
                    if (call != null) call.end();
                    // The person ended or declined it on the system's side; any other cause
                    // takes the call out of the system only.
                    int code = cause.getCode();
                    if (code == DisconnectCause.LOCAL || code == DisconnectCause.REJECTED) {
                        manager.sendEvent(new HangUpEvent(id));
                    } else {
                        manager.sendEvent(new ConnectionGoneEvent(id));
                    }
                }

                @Override
                public void onSetActive() {
                    // The system activating the call becomes a request to resume (false), and
                    // deactivating it becomes a request to hold (true).
                    manager.sendEvent(new HoldRequestEvent(id, false));
                }

                @Override
                public void onSetInactive() {
                    manager.sendEvent(new HoldRequestEvent(id, true));
                }
            }, control -> added(scope, control));
        } catch (RuntimeException e) {
            // Drops the record from the manager's map, so runOnCall no longer finds the call, then
            // tells the call state the call was rejected.
            manager.calls.remove(id);
            AppLog.log(5, "CallTelecom", "the system did not add call " + id, e);
            manager.sendEvent(new CallRejectedEvent(id, false));
        }
    }

    private void added(CallScope scope, CallControlScope control) {
        CallRecord record = this.record;
        TelecomCallManager manager = this.manager;
        // From here on, runOnCall and maybeStartRoute find a scope for this call.
        record.callScope = new RecordScope(scope.context, control, manager, record);
        manager.sendEvent(new ConnectionRemovedEvent(record.callId));
        control.watch(new CallControlScope.Watcher() {
            @Override
            public void onAvailableEndpoints(List<CallEndpointCompat> endpoints) {
                // Each change of outputs republishes them; publish may also move a fresh video
                // call to the speaker.
                record.endpoints = endpoints;
                manager.publish(record);
            }

            @Override
            public void onCurrentEndpoint(CallEndpointCompat endpoint) {
                record.currentEndpoint = endpoint;
                Integer pending = record.pendingEndpointType;
                // Clears the pending type once the system reports that output as current, so
                // maybeStartRoute can act again; for example, a pending speaker followed by a
                // current speaker clears it.
                if (pending != null && pending == endpoint.getType()) record.pendingEndpointType = null;
                manager.publish(record);
            }

            @Override
            public void onMuted(boolean muted) {
                manager.sendEvent(new MuteRequestEvent(record.callId, muted));
            }
        });
    }
}
