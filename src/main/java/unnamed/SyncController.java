package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import net.ralvelor.weft.SyncService;

/**
 * "Keep syncing": the engine stores the setting in its shared preferences; the service reads it.
 */
public final class SyncController {
    private SyncController() {
    }

    /** Reloads whether background syncing is on. */
    public static void refresh(final Context context) {
        SyncService.enabled = context.getSharedPreferences("FlutterSharedPreferences", 0)
                .getBoolean("flutter.keepSyncing", false);
    }

    /**
     * Starts the sync service. From the background (after a reboot, say) level 26 on only lets it
     * start as a foreground service, which the service then promises to become.
     */
    public static void start(final Context context, final boolean fromBackground) {
        final Intent intent = new Intent(context, SyncService.class);
        if (fromBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
