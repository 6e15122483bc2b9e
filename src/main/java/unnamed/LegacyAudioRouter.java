/*
 * Applies a chosen output device through AudioManager switches. availableDevices lists every
 * output device, and apply maps the device's type onto the SCO and speakerphone settings, then
 * reports the type through events.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Arrays;
import java.util.List;

/**
 * Routes before Android 12: Bluetooth through SCO, the speaker through speakerphone, and the
 * earpiece or a wired headset with both off.
 */
public final class LegacyAudioRouter extends AudioRouter {
    public final Handler handler;

    public LegacyAudioRouter(Context context, RouteEvents events, RouteOptions options, List items, AudioManager audioManager,
            AudioStateMonitor monitor, Handler handler, LegacyDeviceWatcher watcher) {
        super(context, events, options, items, monitor, watcher);
        this.handler = handler;
    }

    @Override
    protected List<AudioDeviceInfo> availableDevices() {
        return Arrays.asList(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
    }

    @Override
    protected void apply(AudioDeviceInfo device) {
        // A null device counts as TYPE_UNKNOWN, which turns both SCO and speakerphone off, as it
        // does for the earpiece or a wired headset.
        int type = device == null ? AudioDeviceInfo.TYPE_UNKNOWN : device.getType();
        boolean bluetooth = type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO;
        if (bluetooth) {
            audioManager.startBluetoothSco();
        } else if (audioManager.isBluetoothScoOn()) {
            audioManager.stopBluetoothSco();
        }
        // Both settings are set after the start or stop so they always follow the type:
        // TYPE_BUILTIN_SPEAKER gives SCO off and speakerphone on.
        audioManager.setBluetoothScoOn(bluetooth);
        audioManager.setSpeakerphoneOn(type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER);
        events.report("route to device type " + type);
    }
}
