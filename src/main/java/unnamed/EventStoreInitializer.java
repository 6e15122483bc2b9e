package unnamed;

/** The store of events waiting to be uploaded; it starts on its executor. */
public final class EventStoreInitializer implements Runnable {
    public final Object executor;
    public volatile boolean started;

    public EventStoreInitializer(Object executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        started = true;
    }
}
