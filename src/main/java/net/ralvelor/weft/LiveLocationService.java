package net.ralvelor.weft;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import unnamed.ChannelBridge;
import unnamed.ChannelIds;
import unnamed.ChannelSetup;
import unnamed.EngineStarter;
import unnamed.LocaleUtils;
import unnamed.StopChannelHolder;

/**
 * Keeps the process in the foreground, with the location type, while the user shares a live
 * location; the engine reads the positions itself. The notification's stop action ends the share
 * and tells the engine on the "weft/location" channel.
 */
public final class LiveLocationService extends Service {
    public static final int NOTIFICATION_ID = 4211;
    public static final String ACTION_STOP = "com.example.weft.STOP_LOCATION";

    /** Whether a live location share is on; the engine is kept while it is. */
    public static volatile boolean sharing = false;
    /** Whether the service is alive; the process is kept while it is. */
    public static volatile boolean isRunning = false;

    /** Turns the share on or off, starting or stopping the service to match. */
    public static void setSharing(Context context, boolean on) {
        sharing = on;
        Intent intent = new Intent(context, LiveLocationService.class);
        if (!on) {
            context.stopService(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            sharing = false;
            ChannelBridge channel = StopChannelHolder.channel;
            if (channel != null) {
                channel.send("stop", null, null);
            }
        }
        if (!sharing) {
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification(this), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(NOTIFICATION_ID, notification(this));
            }
        } catch (Exception e) {
            // Without the location permission the share cannot go on in the background.
            sharing = false;
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        super.onDestroy();
        // The share kept the process; with it over, the process ends unless something else needs it.
        EngineStarter.killIfUnused(this);
    }

    static Notification notification(Context context) {
        PendingIntent open = PendingIntent.getActivity(context, 11,
                new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE);
        PendingIntent stop = PendingIntent.getService(context, 12,
                new Intent(context, LiveLocationService.class).setAction(ACTION_STOP),
                PendingIntent.FLAG_IMMUTABLE);
        String stopLabel = LocaleUtils.getLocalizedString(context, R.string.location_stop);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.createAll(context);
            builder = new Notification.Builder(context, ChannelIds.LOCATION);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(R.drawable.ic_weft)
                .setContentTitle(LocaleUtils.getLocalizedString(context, R.string.location_sharing))
                .setContentIntent(open)
                .setOngoing(true)
                .addAction(new Notification.Action.Builder(null, stopLabel, stop).build())
                .build();
    }
}
