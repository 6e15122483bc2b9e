/*
 * Tells whether a device serves a route name by testing its type against a fixed set for each
 * name; the kind field is stored but not read.
 */
package unnamed;

import android.media.AudioDeviceInfo;

/**
 * Tells which devices serve a route name (kind 7, call routes): "bluetooth", "wired", "earpiece"
 * or "speaker".
 */
public final class DeviceSelector {
    public final int kind;

    public DeviceSelector(int kind) {
        this.kind = kind;
    }

    public final boolean serves(String route, AudioDeviceInfo device) {
        int type = device.getType();
        // A null route throws NullPointerException in a String switch; unknown names return false.
        switch (route) {
            case "bluetooth":
                return type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLE_HEADSET;
            case "wired":
                // USB headsets count as wired, the same group as DevicePriority's rank 1.
                return type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_USB_HEADSET;
            case "earpiece":
                return type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
            case "speaker":
                return type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER;
            default:
                return false;
        }
    }
}
