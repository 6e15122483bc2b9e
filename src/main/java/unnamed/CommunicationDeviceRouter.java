/*
 * Supplies the base router's device list and device choice through AudioManager's
 * communication-device calls, and reports each outcome through events.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.os.Build;

import java.util.List;

/**
 * Routes with the communication-device API of Android 12 and later.
 */
@TargetApi(Build.VERSION_CODES.S)
public final class CommunicationDeviceRouter extends AudioRouter {
    public CommunicationDeviceRouter(Context context, RouteEvents events, DeviceChangeWatcher watcher, RouteOptions options,
            List items, AudioStateMonitor monitor) {
        // The superclass takes the watcher last, unlike the order of this constructor's
        // parameters.
        super(context, events, options, items, monitor, watcher);
    }

    @Override
    protected List<AudioDeviceInfo> availableDevices() {
        return audioManager.getAvailableCommunicationDevices();
    }

    /**
     * A refused device is asked for again, up to options.attempts times in all.
     */
    @Override
    protected void apply(AudioDeviceInfo device) {
        // Null means no device is wanted, so the current choice is cleared instead of set.
        if (device == null) {
            audioManager.clearCommunicationDevice();
            events.report("communication device cleared");
            return;
        }
        // Zero or a negative count still makes one try; for example, attempts 3 asks up to three
        // times and stops at the first true.
        for (int attempt = 1; attempt <= Math.max(1, options.attempts); attempt++) {
            if (audioManager.setCommunicationDevice(device)) {
                events.report("communication device type " + device.getType());
                return;
            }
        }
        events.report("communication device type " + device.getType() + " refused");
    }
}
