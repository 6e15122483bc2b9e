package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Every wrapper here calls platform APIs from level 26 or later, so callers must check the SDK
 * level first.
 */
public abstract class NotificationHelper {
    public static void clearSound(NotificationChannel c) {
        c.setSound(null, null);
    }

    public static void disableBadge(NotificationChannel c) {
        c.setShowBadge(false);
    }

    public static void setLockscreenPrivate(NotificationChannel c) {
        // 0 is the private lock-screen visibility.
        c.setLockscreenVisibility(0);
    }

    public static void requireBatteryNotLow(JobInfo.Builder b) {
        b.setRequiresBatteryNotLow(true);
    }

    public static AudioFocusRequest.Builder createAudioFocusBuilder() {
        // 3 requests transient focus that lets other audio duck.
        return new AudioFocusRequest.Builder(3);
    }

    public static void requestAudioFocus(AudioManager am, AudioFocusRequest r) { am.requestAudioFocus(r); }
    public static void abandonAudioFocus(AudioManager am, AudioFocusRequest r) { am.abandonAudioFocusRequest(r); }

    public static NotificationChannel createRingsChannel(String name) {
        // Channel ids persist on the device, so renaming one creates a separate channel rather
        // than updating the existing one.
        return new NotificationChannel("rings", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createCallChannel(String name) {
        return new NotificationChannel("call", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createLocationChannel(String name) {
        // Importance none means this channel's notifications are not shown.
        return new NotificationChannel("geolocator_channel_01", name, NotificationManager.IMPORTANCE_NONE);
    }

    public static void registerExportedReceiver(Context ctx, RingerReceiver rcv, IntentFilter filter) {
        // Flag 2 registers the receiver as exported.
        ctx.registerReceiver(rcv, filter, 2);
    }

    public static void doNothing() {}
}
