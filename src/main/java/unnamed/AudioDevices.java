/*
 * Maps an AudioDeviceInfo type constant to a readable name for log lines.
 */
package unnamed;

import android.media.AudioDeviceInfo;

/** Names of audio devices for the log. */
public final class AudioDevices {
    private AudioDevices() {
    }

    /**
     * Unknown types still get a name that keeps the raw number, e.g. -1 becomes "device type -1".
     */
    public static String deviceName(int type) {
        switch (type) {
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE: return "earpiece";
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER: return "loudspeaker";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET: return "wired headset";
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES: return "wired headphones";
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO: return "Bluetooth SCO";
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP: return "Bluetooth A2DP";
            case AudioDeviceInfo.TYPE_USB_HEADSET: return "USB headset";
            case AudioDeviceInfo.TYPE_USB_DEVICE: return "USB device";
            case AudioDeviceInfo.TYPE_HEARING_AID: return "hearing aid";
            // These case labels are compile-time constants inlined into this class, so the switch
            // runs even on platform levels that lack some of these types.
            case AudioDeviceInfo.TYPE_BLE_HEADSET: return "Bluetooth LE headset";
            case AudioDeviceInfo.TYPE_BLE_SPEAKER: return "Bluetooth LE speaker";
            case AudioDeviceInfo.TYPE_TELEPHONY: return "telephony";
            default: return "device type " + type;
        }
    }
}
