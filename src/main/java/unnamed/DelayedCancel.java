package unnamed;

import android.app.NotificationManager;

/** Cancels one notification when run; posted with a delay. Kind 3 is the only kind. */
public final class DelayedCancel implements Runnable {
    public final int id;
    public final NotificationManager manager;
    public final int kind;

    public DelayedCancel(int id, NotificationManager manager, int kind) {
        this.id = id;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("No cancel kind " + kind);
        }
        manager.cancel(id);
    }
}
