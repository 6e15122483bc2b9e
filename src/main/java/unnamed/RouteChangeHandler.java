package unnamed;

import android.media.AudioDeviceInfo;

/**
 * Hears a route change (kind 17: writes it to the app log).
 */
public final class RouteChangeHandler implements RouteListener {
    public final int kind;

    public RouteChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onRouteChanged(AudioDeviceInfo device) {
        AppLog.log(4, "AudioRoute", device == null ? "no device for the call's audio"
                : "the call's audio goes to device type " + device.getType(), null);
    }
}
