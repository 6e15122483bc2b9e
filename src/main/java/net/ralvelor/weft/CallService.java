package net.ralvelor.weft;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import unnamed.ChannelIds;
import unnamed.ChannelSetup;
import unnamed.EngineStarter;
import unnamed.LocaleUtils;

/**
 * Keeps a call going in the foreground, with an ongoing notification that opens the call. The call
 * state decides; this service only follows the flags below: each start takes one from
 * pendingStarts, and the service stops itself when no call is started and no start is left.
 */
public final class CallService extends Service {
    public static final int NOTIFICATION_ID = 4203;

    /** Whether a call is live, so that the service must run. */
    public static volatile boolean started = false;
    /** Whether the call sends video, which needs the camera type. */
    public static volatile boolean video = false;
    /** Whether the screen is shared, which needs the media projection type. */
    public static volatile boolean sharing = false;
    /** Whether the call's sound is on the loudspeaker; the notification says so. */
    public static volatile boolean loudspeaker = false;
    /** The app the call belongs to, shown as the notification's title. */
    public static volatile String appName;
    /** Starts asked for and not yet handled by onStartCommand. */
    public static int pendingStarts = 0;
    /** The foreground-service types the running service holds; null while it does not run. */
    public static Integer foregroundTypes;

    /** Asks for the service, counting the start until onStartCommand takes it. */
    public static void start(Context context) {
        pendingStarts++;
        Intent intent = new Intent(context, CallService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The foreground-service types the call can hold now: the microphone once it is granted, the
     * camera for a video call once granted, and media projection while the screen is shared.
     * Android 14 allows the microphone and camera types only while their permission is granted.
     */
    public static int serviceTypes(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return 0;
        }
        int types = 0;
        if (context.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
        }
        if (video && context.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA;
        }
        if (sharing) {
            types |= ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION;
        }
        // Without any of these the call still needs a type of its own.
        return types != 0 ? types : ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start that was not counted, as the system's own, takes nothing.
        if (pendingStarts > 0) {
            pendingStarts--;
        }
        if (!started) {
            if (pendingStarts <= 0) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        int types = serviceTypes(this);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification(this), types);
            } else {
                startForeground(NOTIFICATION_ID, notification(this));
            }
            foregroundTypes = types;
        } catch (Exception e) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        foregroundTypes = null;
        super.onDestroy();
        // The call kept the process; with it over, the process ends unless something else needs it.
        EngineStarter.killIfUnused(this);
    }

    /** The ongoing call's notification; tapping it opens the call in MainActivity. */
    static Notification notification(Context context) {
        Intent open = new Intent(context, MainActivity.class)
                .setAction("com.example.weft.OPEN_CALL")
                .putExtra("com.example.weft.OURS", EngineStarter.getIntentToken(context))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 3, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        String title = appName != null ? appName : "Weft";
        String text = LocaleUtils.getLocalizedString(context, video ? R.string.call_video : R.string.call_voice);
        if (loudspeaker) {
            text = text + " · " + LocaleUtils.getLocalizedString(context, R.string.call_loudspeaker);
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.createAll(context);
            builder = new Notification.Builder(context, ChannelIds.CALL);
        } else {
            builder = new Notification.Builder(context).setPriority(Notification.PRIORITY_LOW);
        }
        return builder.setSmallIcon(R.drawable.ic_weft)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_CALL)
                .build();
    }
}
