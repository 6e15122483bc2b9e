package unnamed;

import android.media.AudioManager;
import android.os.Handler;

/**
 * Routes again whenever audio devices come or go (before Android 12).
 */
public final class LegacyDeviceWatcher extends DeviceChangeWatcher {
    public LegacyDeviceWatcher(AudioManager audioManager, Handler handler) {
        super(audioManager, handler, null);
    }
}
