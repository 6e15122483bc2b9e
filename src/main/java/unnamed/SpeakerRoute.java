package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * While a call whose sound the app routes itself is live, the screen goes dark at the ear: the
 * system does that only for the calls it routes.
 */
public final class SpeakerRoute {
    private static PowerManager.WakeLock proximity;

    private SpeakerRoute() {
    }

    public static synchronized void setOn(Context context, boolean on) {
        if (on) {
            if (proximity != null) return;
            PowerManager power = context.getApplicationContext().getSystemService(PowerManager.class);
            if (power == null || !power.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) return;
            PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Weft:call");
            lock.setReferenceCounted(false);
            lock.acquire();
            proximity = lock;
        } else if (proximity != null) {
            // The screen comes back only once the phone has left the ear.
            proximity.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY);
            proximity = null;
        }
    }
}
