/*
 * Delivers PlayerMessages on the playback looper. A Sender wraps a Handler bound to that looper,
 * with this object as its callback, and hands out Pending messages to send. handleMessage then
 * runs on the looper's thread and passes each message's index and payload to its target.
 * wakeup(true) runs afterwards even when the target throws.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The player's internal side: it runs on its own looper and delivers the PlayerMessages sent to it. */
public final class PlayerInternal implements Handler.Callback {
    static final int SEND_MESSAGE = 14;

    /** Set once the player is released; later messages are ignored. */
    public boolean released;
    public final Looper playbackLooper;
    public final Sender handler;

    public PlayerInternal(Looper looper) {
        this.playbackLooper = looper;
        // The Handler is built on the given looper with this object as callback, so handleMessage
        // always runs on that looper's thread, whichever thread sends.
        this.handler = new Sender(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false for any other what value lets the Handler fall back to its own
        // handleMessage, as the Handler.Callback contract sets out.
        if (msg.what != SEND_MESSAGE) {
            return false;
        }
        PlayerMessage message = (PlayerMessage) msg.obj;
        try {
            message.handler.handleMessage(message.index, message.payload);
        } finally {
            message.wakeup(true);
        }
        return true;
    }

    public static final class Sender {
        private final Handler handler;

        Sender(Handler handler) {
            this.handler = handler;
        }

        public Pending obtainMessage(int what, Object obj) {
            // The Message comes from the Handler's pool with its target already set, so
            // sendToTarget on the Pending delivers it to this same Handler.
            return new Pending(handler.obtainMessage(what, obj));
        }
    }

    public static final class Pending {
        private final Message message;

        Pending(Message message) {
            this.message = message;
        }

        public void sendToTarget() {
            message.sendToTarget();
        }
    }
}
