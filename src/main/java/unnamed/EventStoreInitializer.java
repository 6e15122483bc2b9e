package unnamed;

/** The store of events waiting to be uploaded; it starts on its executor (t). */
public final class EventStoreInitializer implements Runnable {
    public final Object t;
    public volatile boolean started;

    public EventStoreInitializer(Object executor) {
        this.t = executor;
    }

    @Override
    public void run() {
        started = true;
    }
}
