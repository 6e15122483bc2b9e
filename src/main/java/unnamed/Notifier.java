package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import net.ralvelor.weft.CallService;

/** The call's ongoing notification outside the service's life. */
public final class Notifier {
    private Notifier() {
    }

    /**
     * Without a call the notification goes, even when the service ended before it could take it
     * away; with one the running service keeps it.
     */
    public static void update(Context context, boolean calling) {
        if (calling) return;
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        if (notifications != null) notifications.cancel(CallService.NOTIFICATION_ID);
    }
}
