package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The cancel status, changed only by compareAndSet, starting at NOT_RUN. */
public final class CancelState extends AtomicReference<CancelStatus> {
    public CancelState() {
        super(CancelStatus.NOT_RUN);
    }
}
