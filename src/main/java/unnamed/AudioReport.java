package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

/** Logs the state of the sound, on the sound's log executor. */
public final class AudioReport implements Runnable {
    /** The occasion: 2 is an engine's start. */
    public static final int ENGINE_START = 2;

    public final boolean first;
    public final AudioManager audioManager;
    public final int occasion;

    public AudioReport(boolean first, AudioManager audioManager, int occasion) {
        this.first = first;
        this.audioManager = audioManager;
        this.occasion = occasion;
    }

    @Override
    public void run() {
        // On the first report of the process no listener has told the communication device yet.
        if (this.first && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioDeviceInfo device = this.audioManager.getCommunicationDevice();
            AudioStateDescriber.communicationDevice = device != null ? DeviceListener.name(device) : null;
        }
        String when = this.occasion == ENGINE_START ? "an engine starts" : "report " + this.occasion;
        AppLog.log(Log.INFO, "Sound", when + ": " + AudioStateDescriber.describe(this.audioManager), null);
    }
}
