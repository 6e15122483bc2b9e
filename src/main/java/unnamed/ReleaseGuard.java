/*
 * Holds an AudioRecord, the executor it is released on and a flag that starts false; ReleaseTask
 * reads record from this guard when it runs.
 */
package unnamed;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Releases record once, on executor. */
public final class ReleaseGuard {
    public final AtomicBoolean released = new AtomicBoolean();
    public final Executor executor;
    public final AudioRecord record;

    public ReleaseGuard(Executor executor, AudioRecord record) {
        this.executor = executor;
        this.record = record;
    }
}
