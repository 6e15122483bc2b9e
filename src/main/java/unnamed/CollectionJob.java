package unnamed;

import java.util.concurrent.Future;

/** A running collection; cancelling it stops the work behind future. */
public final class CollectionJob {
    public final Future<?> future;

    public CollectionJob(Future<?> future) {
        this.future = future;
    }
}
