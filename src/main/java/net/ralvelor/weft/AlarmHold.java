package net.ralvelor.weft;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/** Keeps the app's process alive while an alarm is being handled, until HoldReleaser lets it go. */
public final class AlarmHold extends Service {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The hold now running, or null. */
    public static AlarmHold current;

    @Override
    public void onCreate() {
        super.onCreate();
        current = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
