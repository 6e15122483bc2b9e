package unnamed;

import android.content.Intent;
import android.media.session.MediaSession;
import android.view.KeyEvent;

/**
 * Kind 1 takes the buttons of a headset for a ringing call: a first press of the hook, play or
 * play/pause button runs onPress; a key held down does not repeat it.
 */
public final class MediaButtonCallback extends MediaSession.Callback {
    public final int kind;
    public final Runnable onPress;

    public MediaButtonCallback(int kind, Runnable onPress) {
        this.kind = kind;
        this.onPress = onPress;
    }

    @Override
    public boolean onMediaButtonEvent(Intent intent) {
        if (kind != 1) return super.onMediaButtonEvent(intent);
        KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (key == null) return false;
        int code = key.getKeyCode();
        if (code != KeyEvent.KEYCODE_HEADSETHOOK && code != KeyEvent.KEYCODE_MEDIA_PLAY
                && code != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            return false;
        }
        if (key.getAction() == KeyEvent.ACTION_DOWN && key.getRepeatCount() == 0) onPress.run();
        return true;
    }
}
