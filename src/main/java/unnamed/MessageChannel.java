package unnamed;

import java.util.function.Consumer;

/** A named channel whose messages pass through codec; the handler answers Dart's messages. */
public final class MessageChannel {
    public final Messenger messenger;
    public final String name;
    public final Codec codec;
    public final Object taskQueue;

    public MessageChannel(Messenger messenger, String name, Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    /** Answers a decoded message through reply. */
    public interface Handler {
        void onMessage(Object message, Consumer<Object> reply);
    }

    /** Takes Dart's decoded reply to a message sent; null when no Dart handler answered. */
    public interface Reply {
        void reply(Object reply);
    }

    /** Sends message to Dart's handler of this channel; reply, when given, gets the answer. */
    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encodeMessage(message),
                reply == null ? null : answer -> reply.reply(codec.decodeMessage(answer)));
    }

    /** A null handler removes the one set before. */
    public void setHandler(Handler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage(codec.decodeMessage(message),
                        answer -> reply.reply(codec.encodeMessage(answer))));
    }
}
