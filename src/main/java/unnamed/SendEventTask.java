/*
 * Wraps one event record and its backend context as a Runnable; run() hands the backend name,
 * priority, the record's source, encoding name, payload bytes and code to CctBackend.send.
 */
package unnamed;

import com.google.android.datatransport.cct.CctBackend;

/** Sends one event record for a context to the back end. */
public final class SendEventTask implements Runnable {
    public final EventScheduler scheduler;
    public final BackendContext context;
    public final p13 waiter;
    public final EventRecord record;

    public SendEventTask(EventScheduler scheduler, BackendContext context, p13 waiter, EventRecord record) {
        this.scheduler = scheduler;
        this.context = context;
        this.waiter = waiter;
        this.record = record;
    }

    @Override
    public void run() {
        // The priority goes as its enum constant name, not its ordinal.
        CctBackend.send(context.backendName, context.priority.name(), record.source, record.payload.encoding.name,
                record.payload.bytes, record.code);
    }
}
