package unnamed;

import java.util.HashMap;

public final class TransportEventSender {
    public final BackendContext transportContext;
    public final String processName;
    public final PayloadEncoding transformer;
    public final PayloadEncoder payloadEncoder;
    public final TransportRuntime transportRuntime;

    public TransportEventSender(BackendContext transportContext, String processName,
            PayloadEncoding transformer, PayloadEncoder payloadEncoder, TransportRuntime transportRuntime) {
        this.transportContext = transportContext;
        this.processName = processName;
        this.transformer = transformer;
        this.payloadEncoder = payloadEncoder;
        this.transportRuntime = transportRuntime;
    }

    public final void sendEvent(ex0 payload) {
        p13 waiter = new p13(4);
        if (payload != null) {
            TransportRuntime runtime = this.transportRuntime;
            EventScheduler scheduler = runtime.scheduler;
            TransportEvent callback = (TransportEvent) payload;
            EventPriority priority = callback.b;

            // Build the transport context with the event's priority
            BackendContextBuilder contextBuilder = BackendContext.builder();
            BackendContext baseContext = this.transportContext;
            contextBuilder.O(baseContext.a);
            if (priority != null) {
                contextBuilder.v = priority;
                contextBuilder.u = baseContext.b;
                BackendContext context = contextBuilder.s();

                EventRecordBuilder eventBuilder = new EventRecordBuilder();
                eventBuilder.i = new HashMap<>();
                eventBuilder.g = runtime.uptimeClock.j();
                eventBuilder.h = runtime.wallClock.j();

                eventBuilder.a = this.processName;
                Object rawPayload = callback.a;
                byte[] encodedPayload = (byte[]) this.payloadEncoder.apply_2(rawPayload);
                PayloadEncoding encoding = this.transformer;
                eventBuilder.f = new EncodedPayload(encoding, encodedPayload);
                eventBuilder.d = null;

                wi code = callback.c;
                if (code != null) {
                    eventBuilder.e = code.a;
                }

                EventRecord record = eventBuilder.b();
                scheduler.b.execute(new SendEventTask(scheduler, context, waiter, record));
                return;
            }
            vl2.h("Null priority");
            return;
        }
        vl2.h("Null event");
    }
}
