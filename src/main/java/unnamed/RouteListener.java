package unnamed;

import android.media.AudioDeviceInfo;

/**
 * Hears where a router sent the audio; null when no device could be chosen.
 */
public interface RouteListener {
    void onRouteChanged(AudioDeviceInfo device);
}
