/*
 * Logs a description of the audio manager's whole state whenever the system reports that the set
 * of active recordings has changed.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Logs the sound's state whenever a recording starts, stops or is silenced. */
public final class RecordingCallback extends AudioManager.AudioRecordingCallback {
    public final int kind;
    public final AudioManager audioManager;

    public RecordingCallback(int kind, AudioManager audioManager) {
        this.kind = kind;
        this.audioManager = audioManager;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        // The configs list is ignored. The message describes the audio manager as it is now, not
        // the configurations that changed.
        AppLog.log(4, "Sound", "the recordings changed: " + AudioStateDescriber.describe(this.audioManager), null);
    }
}
