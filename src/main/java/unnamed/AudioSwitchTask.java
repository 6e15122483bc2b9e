/*
 * Runnable that applies one audio setting to an AudioSwitchManager when run. The action code
 * chosen at construction picks between muting the microphone and switching the speakerphone, and
 * the stored boolean is passed through as the new state.
 */
package unnamed;

import com.valsaza.webrtc.audio.AudioSwitchManager;

public final class AudioSwitchTask implements Runnable {
    public final int action;
    public final AudioSwitchManager manager;
    public final boolean enabled;

    public AudioSwitchTask(AudioSwitchManager manager, boolean enabled, int action) {
        this.action = action;
        this.manager = manager;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        int action = this.action;
        boolean enabled = this.enabled;
        AudioSwitchManager manager = this.manager;
        // Action 0 calls setMicrophoneMute. Every other value, not just 1, calls setSpeakerphoneOn.
        switch (action) {
            case 0:
                AudioSwitchManager.setMicrophoneMute(manager, enabled);
                break;
            default:
                AudioSwitchManager.setSpeakerphoneOn(manager, enabled);
                break;
        }
    }
}
