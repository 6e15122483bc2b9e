package unnamed;

import com.google.android.datatransport.cct.CctBackend;

/** Sends one event record (d) for a context (b) to the back end. */
public final class SendEventTask implements Runnable {
    public final EventScheduler a;
    public final BackendContext b;
    public final p13 c;
    public final EventRecord d;

    public SendEventTask(EventScheduler scheduler, BackendContext context, p13 waiter, EventRecord record) {
        this.a = scheduler;
        this.b = context;
        this.c = waiter;
        this.d = record;
    }

    @Override
    public void run() {
        CctBackend.send(b.a, b.c.name(), d.a, d.f.a.a, d.f.b, d.e);
    }
}
