package unnamed;

import android.media.AudioManager;

/** The audio service, stored before the audio setup starts. */
public final class AudioManagerHolder {
    public static volatile AudioManager audioManager;

    private AudioManagerHolder() {
    }
}
