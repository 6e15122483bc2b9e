/*
 * Forwards Android audio focus changes to AudioSwitchManager when built with kind 0; with any
 * other kind, onAudioFocusChange returns without acting.
 */
package unnamed;

import android.media.AudioManager;

import com.valsaza.webrtc.audio.AudioSwitchManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final int kind;

    public AudioFocusListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreFocusChange(int focusChange) {}

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // The kind is fixed at construction, so one instance either forwards every change or drops
        // every change.
        switch (kind) {
            case 0:
                AudioSwitchManager.onAudioFocusChange(focusChange);
                return;
            default:
                return;
        }
    }
}
