/*
 * Keeps the background connection alive as a foreground service with a silent, ongoing,
 * minimum-priority notification, then starts the engine. Each start refreshes through
 * SyncController and checks the static enabled flag, stopping the service when it is off. A
 * refused foreground start also stops it, and only a complete start returns START_STICKY.
 */
package net.ralvelor.weft;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import unnamed.ChannelNames;
import unnamed.EngineStarter;
import unnamed.ForegroundCompat;
import unnamed.ForegroundHelper;
import unnamed.LocaleUtils;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.SyncController;

/**
 * "Keep syncing" in the background: a foreground service that starts Weft's engine.
 */
public final class SyncService extends Service {
    /** Whether syncing in the background is on. */
    public static boolean enabled = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SyncController.refresh(this);
        if (!enabled) {
            stopSelf();
            // START_NOT_STICKY keeps Android from recreating a service that is switched off.
            return START_NOT_STICKY;
        }
        // Notification channels exist from Android 8 on, so the channel is made only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.doNothing();
            ForegroundHelper.createChannel(this,
                    ChannelNames.connectionChannel(LocaleUtils.getLocalizedString(this, R.string.channel_connection)));
        }
        // Request code 6 keeps this PendingIntent apart from others aimed at MainActivity, such as
        // the transfer notification's code 9.
        PendingIntent open = PendingIntent.getActivity(this,
                6,
                new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "sync");
        builder.notification.icon = R.drawable.ic_weft;
        builder.contentTitle = NotificationBuilder.limitLength(LocaleUtils.getLocalizedString(this, R.string.weft_is_connected));
        builder.contentText = NotificationBuilder.limitLength(LocaleUtils.getLocalizedString(this, R.string.weft_is_connected_detail));
        builder.contentIntent = open;
        // Ongoing.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.silent = true;
        // Lowest priority.
        builder.priority = Notification.PRIORITY_MIN;
        builder.category = "service";
        Notification note = builder.build();
        try {
            // Android 14 and later go through ForegroundCompat; older versions call
            // startForeground directly with notification id 4204.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startSyncForeground(this, note);
            } else {
                startForeground(4204, note);
            }
        } catch (Exception e) {
            stopSelf();
            return START_NOT_STICKY;
        }
        Context context = getApplicationContext();
        EngineStarter.startEngine(context, "the background connection's service");
        // START_STICKY asks Android to recreate the service after killing it, and that rerun
        // repeats the enabled check.
        return START_STICKY;
    }
}
