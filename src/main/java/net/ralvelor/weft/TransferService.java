/*
 * Keeps file transfers in the foreground with a silent, ongoing notification showing an
 * indeterminate progress bar. The shared statics active and pendingStarts decide its life: each
 * onStartCommand takes one from pendingStarts, posts the notification, and stops the service once
 * no transfer is active and no start is left.
 */
package net.ralvelor.weft;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import unnamed.ChannelNames;
import unnamed.ForegroundCompat;
import unnamed.ForegroundHelper;
import unnamed.LocaleUtils;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;

public final class TransferService extends Service {
    /** Whether a transfer is running, and a count that each start of this service takes one from;
     * the service stops once neither is left. */
    public static volatile boolean active = false;
    public static int pendingStarts = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        pendingStarts--;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.doNothing();
            ForegroundHelper.createChannel(this,
                    ChannelNames.transferChannel(LocaleUtils.getLocalizedString(this, R.string.channel_transfers)));
        }
        // Request code 9 separates this PendingIntent from the sync notification's code 6;
        // SINGLE_TOP reuses a MainActivity already on top.
        PendingIntent intoApp = PendingIntent.getActivity(this, 9,
                new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "transfer");
        builder.notification.icon = R.drawable.ic_weft;
        builder.contentTitle = NotificationBuilder.limitLength(LocaleUtils.getLocalizedString(this, R.string.channel_transfers));
        builder.contentIntent = intoApp;
        // An indeterminate progress bar.
        builder.progressMax = 0;
        builder.progress = 0;
        builder.progressIndeterminate = true;
        // Ongoing.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        builder.silent = true;
        builder.category = "progress";
        // FOREGROUND_SERVICE_DEFERRED lets Android hold back the notification briefly, so short
        // transfers may never show it.
        builder.foregroundServiceBehavior = Notification.FOREGROUND_SERVICE_DEFERRED;
        Notification note = builder.build();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startTransferForeground(this, note);
            } else {
                startForeground(4208, note);
            }
        } catch (Exception e) {
            stopSelf();
        }
        // For example, with pendingStarts at 2 and active false, the first run leaves 1 and keeps
        // going, and the second leaves 0 and stops.
        if (!active && pendingStarts == 0) {
            stopSelf();
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onTimeout(int startId, int fgsType) {
        stopSelf();
    }
}
