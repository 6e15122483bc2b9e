package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Routes again whenever audio devices come or go (before Android 12).
 */
public final class LegacyDeviceWatcher extends AudioDeviceCallback {
    public final AudioManager audioManager;
    public final Handler handler;
    public AudioRouter router;

    public LegacyDeviceWatcher(AudioManager audioManager, Handler handler) {
        this.audioManager = audioManager;
        this.handler = handler;
    }

    public final void watch(AudioRouter router) {
        this.router = router;
        audioManager.registerAudioDeviceCallback(this, handler);
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] added) {
        if (router != null) router.update(router.items);
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
        if (router != null) router.update(router.items);
    }
}
