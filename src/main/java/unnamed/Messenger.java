package unnamed;

import java.nio.ByteBuffer;

/**
 * Carries binary messages between the Java side and the engine's Dart side, one handler per named
 * channel on each side.
 */
public interface Messenger {

    /** Sends message to the Dart handler of channel; callback, when given, gets its reply. */
    void send(String channel, ByteBuffer message, Reply callback);

    /** Sets the Java handler for messages Dart sends on channel; null removes it. */
    void setMessageHandler(String channel, Handler handler);

    interface Reply {
        /** A null reply means nobody on the other side handled the message. */
        void reply(ByteBuffer reply);
    }

    interface Handler {
        void onMessage(ByteBuffer message, Reply reply);
    }
}
