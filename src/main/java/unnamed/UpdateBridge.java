package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import net.ralvelor.weft.R;
import net.ralvelor.weft.UpdateService;
import net.ralvelor.weft.UpdateStopReceiver;

/**
 * The "weft/update" channel and the state of the app's own update: whether the engine checked for
 * one, and whether one is being downloaded or installed, which keeps the engine and the process
 * alive until the engine's "end". The download's progress, as the engine last reported it, shows
 * in notification 4209; notification 4210 asks the user to confirm an install.
 */
public final class UpdateBridge {
    public static ChannelBridge channel;
    public static boolean checked;

    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Ends the update check's job; set while a check waits for the engine. */
    public static CrawlCompletion pendingCompletion;
    public static final Runnable timeoutTask = () -> cancelCheck("no answer within two minutes");

    public static volatile boolean downloading;
    public static String title = "";
    public static String text = "";
    public static int done;
    public static int max;
    /** A locked download cannot be stopped from its notification. */
    public static boolean locked;
    /** Set from asking for the download service until it starts, or the ask fails. */
    public static volatile boolean serviceStarting;
    /** A refused start of the download service is logged once until a start succeeds. */
    public static boolean refusalLogged;

    private UpdateBridge() {
    }

    /** Gives up the pending check and ends its job. */
    public static void cancelCheck(String reason) {
        handler.removeCallbacks(timeoutTask);
        CrawlCompletion completion = pendingCompletion;
        pendingCompletion = null;
        if (completion != null) {
            AppLog.log(4, "Updating", "check over: " + reason, null);
            completion.invoke();
        }
    }

    /** The download's progress notification, with a Stop button unless locked. */
    public static Notification buildNotification(Context context) {
        Notification.Builder builder = builder(context, title, text)
                .setProgress(max, done, max <= 0)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCategory(Notification.CATEGORY_PROGRESS);
        if (!locked) {
            PendingIntent stop = PendingIntent.getBroadcast(context, 4209,
                    new Intent(context, UpdateStopReceiver.class), PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(new Notification.Action.Builder(null,
                    LocaleUtils.getLocalizedString(context, R.string.stop), stop).build());
        }
        return builder.build();
    }

    /** Shows what Android needs confirmed before the update goes in; a tap opens the app on it. */
    public static void showInstallResult(Context context, String title, String text) {
        Notification note = builder(context, title, text).setAutoCancel(true).build();
        context.getSystemService(android.app.NotificationManager.class).notify(4210, note);
    }

    private static Notification.Builder builder(Context context, String title, String text) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundHelper.createChannel(context, ChannelNames.transferChannel(
                    LocaleUtils.getLocalizedString(context, R.string.channel_transfers)));
            builder = new Notification.Builder(context, ChannelIds.TRANSFER);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent("com.example.weft.UPDATE").setClassName(context, "net.ralvelor.weft.MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return builder.setSmallIcon(R.drawable.ic_weft)
                .setContentTitle(NotificationBuilder.limitLength(title))
                .setContentText(NotificationBuilder.limitLength(text))
                .setContentIntent(PendingIntent.getActivity(context, 4210, open, PendingIntent.FLAG_IMMUTABLE));
    }

    /** The download is over: its service and its progress notification go. */
    public static void clear(Context context) {
        downloading = false;
        serviceStarting = false;
        context.stopService(new Intent(context, UpdateService.class));
        context.getSystemService(android.app.NotificationManager.class).cancel(4209);
    }

    /** The notification offering an update; a tap opens the app on it. */
    public static NotificationBuilder offerBuilder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundHelper.createChannel(context, ChannelNames.transferChannel(
                    LocaleUtils.getLocalizedString(context, R.string.channel_transfers)));
        }
        NotificationBuilder builder = new NotificationBuilder(context, ChannelIds.TRANSFER);
        builder.notification.icon = R.drawable.ic_weft;
        Intent open = new Intent("com.example.weft.UPDATE").setClassName(context, "net.ralvelor.weft.MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        builder.contentIntent = PendingIntent.getActivity(context, 4213, open, PendingIntent.FLAG_IMMUTABLE);
        return builder;
    }
}
