/*
 * Media player error listener whose behavior is chosen by a kind code.
 */
package unnamed;

import android.media.MediaPlayer;

public final class SoundErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;

    public SoundErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Kind 0 logs the what/extra pair and hands the player to a PlayerTask on the sound
        // executor. Every kind returns true, so the player's completion listener is not called.
        switch (this.kind) {
            case 0:
                EntryQueue logTag = AppLog.entries;
                AppLog.log(5, "CueSounds", VersionFormatter.withPrefixPair(what, extra, "A sound stopped with error ", "/"), null);
                CueSounds.soundExecutor.execute(new PlayerTask(mediaPlayer, 1));
                return true;
            default:
                return true;
        }
    }
}
