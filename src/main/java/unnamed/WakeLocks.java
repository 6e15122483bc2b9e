package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the device awake for named reasons ("call", "share", "work", ...): each holds a wake lock
 * until it is stopped or its timeout passes, and while any is held the process is not ended.
 */
public final class WakeLocks {
    public static final WakeLocks INSTANCE = new WakeLocks();
    public static final ConcurrentHashMap<String, PowerManager.WakeLock> held = new ConcurrentHashMap<>();

    private WakeLocks() {
    }

    /** Holds reason's wake lock for timeoutMs from now, replacing an earlier hold for it. */
    public void hold(Context context, long timeoutMs, String reason) {
        PowerManager power = context.getApplicationContext().getSystemService(PowerManager.class);
        PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Weft:" + reason);
        lock.setReferenceCounted(false);
        lock.acquire(timeoutMs);
        PowerManager.WakeLock previous = held.put(reason, lock);
        if (previous != null && previous.isHeld()) {
            previous.release();
        }
    }

    public void stop(String reason) {
        PowerManager.WakeLock lock = held.remove(reason);
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
