package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channels of the foreground services; their ids are the ones the services'
 * notifications are built with. Level 26 APIs: callers check the SDK level first.
 */
public final class ChannelNames {
    private ChannelNames() {
    }

    /** The background connection's channel: minimal importance, shown only in the shade. */
    public static NotificationChannel connectionChannel(final String name) {
        return new NotificationChannel("sync", name, NotificationManager.IMPORTANCE_MIN);
    }

    /** File transfers: low importance, so progress shows without sound. */
    public static NotificationChannel transferChannel(final String name) {
        return new NotificationChannel("transfer", name, NotificationManager.IMPORTANCE_LOW);
    }
}
