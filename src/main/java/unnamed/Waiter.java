/*
 * A one-shot gate: awaitReady blocks until ready is first called, after which every wait returns
 * at once; further ready calls change nothing.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** Blocks callers of awaitReady until ready() is called. */
public final class Waiter {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void ready() {
        latch.countDown();
    }

    public void awaitReady() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // The interrupt flag is set again before the wrapped throw, so code further up still
            // sees the interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting", e);
        }
    }
}
