/*
 * Ranks each device by type from 0 to 4 and compares devices by rank alone, so an ascending sort
 * puts headsets first and unlisted types last. The kind field is stored but not consulted.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import java.util.Comparator;

/**
 * Orders devices for a call (kind 6): headsets (Bluetooth, then wired or USB) before the earpiece,
 * then the speaker, then anything else.
 */
public final class DevicePriority implements Comparator<AudioDeviceInfo> {
    public final int kind;

    public DevicePriority(int kind) {
        this.kind = kind;
    }

    public final int rank(AudioDeviceInfo device) {
        switch (device.getType()) {
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLE_HEADSET:
                return 0;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return 1;
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return 2;
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return 3;
            // Any type not listed above ranks 4, after the speaker.
            default:
                return 4;
        }
    }

    @Override
    public int compare(AudioDeviceInfo first, AudioDeviceInfo second) {
        // Equal ranks compare as 0, so a stable sort keeps their given order; e.g. two Bluetooth
        // devices both rank 0 and stay as they were.
        return Integer.compare(rank(first), rank(second));
    }
}
