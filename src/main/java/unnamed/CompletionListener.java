package unnamed;

import android.media.MediaPlayer;

/** A cue that played to its end lets its player go, on the sound thread. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        CueSounds.soundExecutor.execute(new PlayerTask(player, 1));
    }
}
