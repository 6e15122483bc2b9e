package unnamed;

/** Uploads stored events; eventStore keeps them, metricsStore counts those dropped. */
public final class UploadWorker {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public UploadWorker(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
