package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Level 26 API: callers check the SDK level first.
 */
public final class ForegroundHelper {
    private ForegroundHelper() {
    }

    /** Registers the channel; registering one that exists only updates its name. */
    public static void createChannel(final Context context, final NotificationChannel channel) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
