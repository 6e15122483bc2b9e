package unnamed;

import android.content.BroadcastReceiver;

/**
 * Ends something once, whichever of its runs comes first. Kind 7: the broadcast that a receiver
 * kept alive with goAsync.
 */
public final class FinishTask implements Runnable {
    public final int kind;
    public final Latch latch;
    public final Object target;

    public FinishTask(int kind, Latch latch, Object target) {
        this.kind = kind;
        this.latch = latch;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 7) {
            throw new IllegalStateException("No finish kind " + kind);
        }
        if (latch.trip()) {
            ((BroadcastReceiver.PendingResult) target).finish();
        }
    }
}
