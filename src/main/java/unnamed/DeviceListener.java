package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.util.Log;

/** Keeps the communication device for the sound's log, and logs each change. */
public final class DeviceListener implements AudioManager.OnCommunicationDeviceChangedListener {
    public final int kind;
    public final AudioManager audioManager;

    public DeviceListener(int kind, AudioManager audioManager) {
        this.kind = kind;
        this.audioManager = audioManager;
    }

    @Override
    public void onCommunicationDeviceChanged(AudioDeviceInfo device) {
        AudioStateDescriber.communicationDevice = device != null ? name(device) : null;
        AppLog.log(Log.INFO, "Sound", "the communication device changed: " + AudioStateDescriber.describe(this.audioManager), null);
    }

    /** The device's product name and its type number, e.g. "Pixel Buds (type 8)". */
    static String name(AudioDeviceInfo device) {
        return device.getProductName() + " (type " + device.getType() + ")";
    }
}
