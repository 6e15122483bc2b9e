package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * A named method channel to the engine's Dart side: calls go out with send (or invokeMethod), and
 * the handler set with setHandler answers the calls Dart makes on the same name.
 */
public final class ChannelBridge {
    public final Messenger messenger;
    public final String name;
    public final MethodCallCodec codec;

    public ChannelBridge(Messenger messenger, String name) {
        this(messenger, name, StandardCallCodec.INSTANCE);
    }

    public ChannelBridge(Messenger messenger, String name, MethodCallCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Calls method on the Dart side. callback, when given, gets the answer: success, error, or
     * notImplemented when Dart has no handler for the channel or the method.
     */
    public void send(String method, Object arguments, MethodResult callback) {
        ByteBuffer message = codec.encodeMethodCall(new ArgumentBundle(method, arguments));
        messenger.send(name, message, callback == null ? null : new Answer(this, method, callback));
    }

    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        send(method, arguments, callback);
    }

    /** Sets the handler of Dart's calls on this channel; null removes it. */
    public void setHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new Incoming(this, handler));
    }

    /** Decodes Dart's reply to a call made with send. */
    private static final class Answer implements Messenger.Reply {
        private final ChannelBridge bridge;
        private final String method;
        private final MethodResult callback;

        Answer(ChannelBridge bridge, String method, MethodResult callback) {
            this.bridge = bridge;
            this.method = method;
            this.callback = callback;
        }

        @Override
        public void reply(ByteBuffer reply) {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object value;
            try {
                value = bridge.codec.decodeEnvelope(reply);
            } catch (StandardCallCodec.EnvelopeError error) {
                callback.error(error.code, error.getMessage(), error.details);
                return;
            } catch (RuntimeException e) {
                Log.e("ChannelBridge", "Unreadable reply to " + bridge.name + " " + method, e);
                callback.error("unreadable", e.toString(), null);
                return;
            }
            callback.success(value);
        }
    }

    /** Decodes a call Dart makes and hands it, with a result that replies once, to the handler. */
    private static final class Incoming implements Messenger.Handler {
        private final ChannelBridge bridge;
        private final MethodCallHandler handler;

        Incoming(ChannelBridge bridge, MethodCallHandler handler) {
            this.bridge = bridge;
            this.handler = handler;
        }

        @Override
        public void onMessage(ByteBuffer message, Messenger.Reply reply) {
            ArgumentBundle call;
            try {
                call = bridge.codec.decodeMethodCall(message);
            } catch (RuntimeException e) {
                Log.e("ChannelBridge", "Unreadable call on " + bridge.name, e);
                reply.reply(bridge.codec.encodeErrorEnvelopeWithDetails("error", e.toString(), null));
                return;
            }
            Outcome result = new Outcome(bridge.codec, reply);
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                Log.e("ChannelBridge", "Failed to handle " + bridge.name + " " + call.method, e);
                result.error("error", e.toString(), Log.getStackTraceString(e));
            }
        }
    }

    /** Encodes the handler's answer; only the first answer reaches Dart. */
    private static final class Outcome implements ChannelResult {
        private final MethodCallCodec codec;
        private final Messenger.Reply reply;
        private boolean answered;

        Outcome(MethodCallCodec codec, Messenger.Reply reply) {
            this.codec = codec;
            this.reply = reply;
        }

        private synchronized boolean first() {
            if (answered) {
                return false;
            }
            answered = true;
            return true;
        }

        @Override
        public void success(Object result) {
            if (first()) {
                reply.reply(codec.encodeSuccessEnvelope(result));
            }
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (first()) {
                reply.reply(codec.encodeErrorEnvelopeWithDetails(errorCode, errorMessage, errorDetails));
            }
        }

        @Override
        public void notImplemented() {
            if (first()) {
                reply.reply(null);
            }
        }
    }
}
