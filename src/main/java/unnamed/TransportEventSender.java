/*
 * Turns one event into an encoded record and hands it to the runtime's scheduler for sending. The
 * destination context is rebuilt for each event from the stored backend name and extras plus the
 * event's own priority. The record takes its times from the runtime's two clocks and its source
 * from processName.
 */
package unnamed;

import java.util.HashMap;

public final class TransportEventSender {
    public final BackendContext transportContext;
    public final String processName;
    public final PayloadEncoding payloadEncoding;
    public final PayloadEncoder payloadEncoder;
    public final TransportRuntime transportRuntime;

    public TransportEventSender(BackendContext transportContext, String processName,
            PayloadEncoding payloadEncoding, PayloadEncoder payloadEncoder, TransportRuntime transportRuntime) {
        this.transportContext = transportContext;
        this.processName = processName;
        this.payloadEncoding = payloadEncoding;
        this.payloadEncoder = payloadEncoder;
        this.transportRuntime = transportRuntime;
    }

    public final void sendEvent(ex0 payload) {
        p13 waiter = new p13(4);
        // A null event or a null priority is reported through vl2.h with a message and returns
        // before anything is scheduled.
        if (payload != null) {
            TransportRuntime runtime = this.transportRuntime;
            EventScheduler scheduler = runtime.scheduler;
            // The cast throws ClassCastException when payload is not a TransportEvent.
            TransportEvent callback = (TransportEvent) payload;
            EventPriority priority = callback.priority;

            // Build the transport context with the event's priority
            BackendContextBuilder contextBuilder = BackendContext.builder();
            BackendContext baseContext = this.transportContext;
            contextBuilder.setBackendName(baseContext.backendName);
            if (priority != null) {
                contextBuilder.priority = priority;
                contextBuilder.extras = baseContext.extras;
                BackendContext context = contextBuilder.build();

                EventRecordBuilder eventBuilder = new EventRecordBuilder();
                eventBuilder.metadata = new HashMap<>();
                // Both timestamps are read while the record is being built, not when the scheduled
                // task runs.
                eventBuilder.uptimeMillis = runtime.uptimeClock.getTime();
                eventBuilder.wallMillis = runtime.wallClock.getTime();

                eventBuilder.source = this.processName;
                Object rawPayload = callback.payload;
                // payloadEncoder.apply_2 must return a byte array, or the cast throws
                // ClassCastException. The bytes are then tagged with the stored payloadEncoding.
                byte[] encodedPayload = (byte[]) this.payloadEncoder.apply_2(rawPayload);
                PayloadEncoding encoding = this.payloadEncoding;
                eventBuilder.payload = new EncodedPayload(encoding, encodedPayload);
                eventBuilder.productId = null;

                wi code = callback.code;
                // The code is optional: without one, the builder's code field is left untouched.
                if (code != null) {
                    eventBuilder.code = code.a;
                }

                EventRecord record = eventBuilder.build();
                // The task is given the scheduler, the rebuilt context, the waiter and the record,
                // and sendEvent returns right after handing it to scheduler.executor.
                scheduler.executor.execute(new SendEventTask(scheduler, context, waiter, record));
                return;
            }
            vl2.h("Null priority");
            return;
        }
        vl2.h("Null event");
    }
}
