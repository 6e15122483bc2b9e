/*
 * Static one-call wrappers over Android notification channel, job, audio focus and broadcast
 * receiver APIs, each passing its arguments straight through with fixed settings.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationHelper {
    public static void clearSound(NotificationChannel channel) {
        // A null sound and null attributes leave the channel silent.
        channel.setSound(null, null);
    }

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setLockscreenPrivate(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder) {
        builder.setRequiresBatteryNotLow(true);
    }

    public static AudioFocusRequest.Builder createAudioFocusBuilder() {
        // The request asks for transient focus and lets other audio keep playing at lower volume.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
    }

    public static void requestAudioFocus(AudioManager am, AudioFocusRequest request) { am.requestAudioFocus(request); }
    public static void abandonAudioFocus(AudioManager am, AudioFocusRequest request) { am.abandonAudioFocusRequest(request); }

    public static NotificationChannel createRingsChannel(String name) {
        // Channel ids are fixed strings. The rings channel has high importance, call low, and the
        // location channel none, which keeps its notifications from showing.
        return new NotificationChannel("rings", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createCallChannel(String name) {
        return new NotificationChannel("call", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createLocationChannel(String name) {
        return new NotificationChannel("geolocator_channel_01", name, NotificationManager.IMPORTANCE_NONE);
    }

    public static void registerExportedReceiver(Context ctx, RingerReceiver rcv, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts from other apps reach the receiver.
        ctx.registerReceiver(rcv, filter, Context.RECEIVER_EXPORTED);
    }

    public static void doNothing() {}
}
