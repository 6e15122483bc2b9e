/*
 * Attaches to AudioManager as a mode-change listener.
 */
package unnamed;

import android.media.AudioManager;

/** Logs the sound's state whenever the audio mode changes. */
public final class ModeListener implements AudioManager.OnModeChangedListener {
    public final AudioManager audioManager;

    public ModeListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onModeChanged(int mode) {
        // The new mode argument is ignored; the state is read from the manager at call time and
        // logged at level 4 under "Sound" with no throwable.
        AppLog.log(4, "Sound", "the mode changed: " + AudioStateDescriber.describe(this.audioManager), null);
    }
}
