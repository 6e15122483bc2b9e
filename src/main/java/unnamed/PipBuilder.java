package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

/**
 * Wrappers for platform APIs from level 26 on; callers check the SDK level first.
 */
public final class PipBuilder {
    private PipBuilder() {
    }

    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }

    /** Marks where level-26 calls begin; it does nothing itself. */
    public static void prepare() {
    }

    public static RemoteAction createAction(final Icon icon, final CharSequence title, final CharSequence contentDescription,
            final PendingIntent intent) {
        return new RemoteAction(icon, title, contentDescription, intent);
    }

    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /** A chat's message channel: high importance, so that it sounds and peeks. */
    public static NotificationChannel createWithId(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configure(NotificationChannel channel) {
        channel.setShowBadge(true);
        channel.enableVibration(true);
    }

    /** Deletes the channel groups that no channel is left in. */
    public static void cleanUp(NotificationManager manager) {
        for (NotificationChannelGroup group : manager.getNotificationChannelGroups()) {
            boolean used = false;
            for (NotificationChannel channel : manager.getNotificationChannels()) {
                used |= group.getId().equals(channel.getGroup());
            }
            if (!used) {
                manager.deleteNotificationChannelGroup(group.getId());
            }
        }
    }
}
