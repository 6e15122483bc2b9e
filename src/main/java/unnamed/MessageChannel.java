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

    /** A null handler removes the one set before. */
    public void setHandler(Handler handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMessage(codec.decodeMessage(message),
                        answer -> reply.reply(codec.encodeMessage(answer))));
    }

    /** Sends message to Dart; reply gets the decoded answer, or null when nobody answered. */
    public void send(Object message, Consumer<Object> reply) {
        messenger.send(name, codec.encodeMessage(message), answer -> reply.accept(answer == null ? null : codec.decodeMessage(answer)));
    }
}
