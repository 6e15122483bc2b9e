package unnamed;

import android.media.MediaPlayer;

/** Kind 1 lets a cue's player go, on the sound thread, after it failed. */
public final class PlayerTask implements Runnable {
    public final MediaPlayer player;
    public final int kind;

    public PlayerTask(MediaPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalStateException("no player task of kind " + kind);
        }
        CueSounds.releasePlayer(player);
    }
}
