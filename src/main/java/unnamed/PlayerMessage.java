/*
 * A message for a target that can be sent to the player's playback thread only once. send either
 * posts it to the player's handler as SEND_MESSAGE, or, when the player is released or its
 * playback thread is dead, logs a warning and wakes threads waiting on this object.
 */
package unnamed;

import android.os.Looper;

import com.google.common.base.Preconditions;

public final class PlayerMessage {
    public final PlayerInternal player;
    public final PlayerMessageTarget handler;
    public int index;
    public final Looper looper;
    public Object payload;
    public boolean sent;

    public PlayerMessage(PlayerInternal player, PlayerMessageTarget target, PlayerTimeline timeline, int index, Looper looper) {
        this.player = player;
        this.handler = target;
        this.index = index;
        this.looper = looper;
    }

    public final synchronized void wakeup(boolean z) {
        notifyAll();
    }

    public final void send() {
        // A second send throws IllegalStateException before any state changes.
        Preconditions.checkState(!this.sent);
        this.sent = true;
        PlayerInternal player = this.player;
        if (player.released || !player.playbackLooper.getThread().isAlive()) {
            MediaLog.w("ExoPlayerImplInternal", "Ignoring messages sent after release.");
            wakeup(false);
        } else {
            player.handler.obtainMessage(PlayerInternal.SEND_MESSAGE, this).sendToTarget();
        }
    }
}
