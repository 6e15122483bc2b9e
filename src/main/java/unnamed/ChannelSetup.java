package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import net.ralvelor.weft.R;

/**
 * Creates the fixed notification channels that calls and the location share post on. Creating a
 * channel that exists only renames it, so this may run at every start. Needs API 26.
 */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static void createAll(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel rings = NotificationHelper.createRingsChannel(
                LocaleUtils.getLocalizedString(context, R.string.channel_rings));
        // The app plays the ring itself, so the channel stays silent.
        NotificationHelper.clearSound(rings);
        NotificationChannel call = NotificationHelper.createCallChannel(
                LocaleUtils.getLocalizedString(context, R.string.channel_calls));
        NotificationHelper.disableBadge(call);
        NotificationChannel location = NotificationHelper.createLocationChannel(
                LocaleUtils.getLocalizedString(context, R.string.channel_location));
        NotificationHelper.disableBadge(location);
        manager.createNotificationChannel(rings);
        manager.createNotificationChannel(call);
        manager.createNotificationChannel(location);
    }
}
