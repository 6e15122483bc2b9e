/*
 * Once watch supplies a router, registers for audio device callbacks on the given handler, and on
 * every device addition or removal asks that router to update with its own current items. The
 * options argument is not kept.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Routes again whenever audio devices come or go (Android 12 and later; LegacyDeviceWatcher before).
 */
public class DeviceChangeWatcher extends AudioDeviceCallback {
    public final AudioManager audioManager;
    public final Handler handler;
    public AudioRouter router;

    public DeviceChangeWatcher(AudioManager audioManager, Handler handler, RouteOptions options) {
        this.audioManager = audioManager;
        this.handler = handler;
    }

    public final void watch(AudioRouter router) {
        // The router is set before registering, since callbacks may run as soon as registration
        // happens.
        this.router = router;
        audioManager.registerAudioDeviceCallback(this, handler);
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] added) {
        // The device array passed in is ignored; the router re-evaluates its own items.
        if (router != null) router.update(router.items);
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
        if (router != null) router.update(router.items);
    }
}
