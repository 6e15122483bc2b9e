package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The player's internal side: it runs on its own looper and delivers the PlayerMessages sent to it. */
public final class PlayerInternal implements Handler.Callback {
    static final int SEND_MESSAGE = 14;

    /** Set once the player is released; later messages are ignored. */
    public boolean b0;
    public final Looper B;
    public final Sender z;

    public PlayerInternal(Looper looper) {
        this.B = looper;
        this.z = new Sender(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message msg) {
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

        public Pending a(int what, Object obj) {
            return new Pending(handler.obtainMessage(what, obj));
        }
    }

    public static final class Pending {
        private final Message message;

        Pending(Message message) {
            this.message = message;
        }

        public void b() {
            message.sendToTarget();
        }
    }
}
