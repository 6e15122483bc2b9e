package net.ralvelor.weft;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import unnamed.AppLog;
import unnamed.ForegroundCompat;
import unnamed.UpdateBridge;

/**
 * Keeps the app update download in the foreground while it runs.
 */
public final class UpdateService extends Service {
    /** True while the download service is alive. */
    public static volatile boolean running = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateBridge.serviceStarting = false;
        running = true;
        Notification note = UpdateBridge.buildNotification(this);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startUpdateForeground(this, note);
            } else {
                startForeground(4209, note);
            }
            AppLog.log(Log.INFO, "Updating", "download service in the foreground", null);
        } catch (Exception e) {
            AppLog.log(Log.WARN, "Updating", "download service not in the foreground", e);
            stopSelf();
        }
        // Nothing to keep in the foreground when no download is running.
        if (!UpdateBridge.downloading) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTimeout(int startId, int fgsType) {
        // Android put the foreground download over its daily limit.
        AppLog.log(Log.WARN, "Updating", "download service over Android's daily limit", null);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        running = false;
        if (UpdateBridge.downloading) {
            AppLog.log(Log.WARN, "Updating", "download service ended while downloading", null);
        }
        super.onDestroy();
    }
}
