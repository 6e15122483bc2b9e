package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Collects a notification's parts in public fields and builds it for the platform's level.
 * Icon and flags are set on {@link #notification} directly.
 */
public final class NotificationBuilder {
    /** Longer texts are cut to this many characters. */
    private static final int MAX_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public boolean silent;
    public int priority;
    public String category;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public int foregroundServiceBehavior;

    public NotificationBuilder(final Context context, final String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(final CharSequence text) {
        if (text == null || text.length() <= MAX_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_LENGTH);
    }

    public void setFlag(final int mask, final boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        final Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category)
                .setProgress(progressMax, progress, progressIndeterminate);
        if (silent) {
            builder.setSound(null).setVibrate(null).setDefaults(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From level 26 sound belongs to the channel; a notification alone in a group that
                // only lets its summary alert makes no sound at all.
                builder.setGroup("silent").setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(foregroundServiceBehavior);
        }
        final Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
