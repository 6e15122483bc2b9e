/*
 * Bridges channel messages between a FlutterJNI engine and Java handlers registered by channel
 * name. An outgoing send that wants an answer gets a reply id, and its callback waits in
 * pendingReplies until the engine's response arrives with that id. Incoming messages are looked up
 * by channel and run on the main thread, at once or posted there. Each incoming message is
 * answered at most once through a DartReply, with an empty answer when no handler exists or the
 * handler throws.
 */
package unnamed;

import android.os.Looper;
import android.util.Log;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;

/**
 * Runs the engine's Dart code and carries the channel messages between it and the Java side. The
 * Java side's handlers run on the main thread, in the order Dart sent the messages.
 */
public final class EngineHost implements Messenger, FlutterJNI.PlatformMessageHandler {
    public final FlutterJNI jni;
    public final Messenger messenger = this;
    public boolean running;

    private final HashMap<String, Messenger.Handler> handlers = new HashMap<>();
    private final HashMap<Integer, Messenger.Reply> pendingReplies = new HashMap<>();
    private final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
    /**
     * Starts at 1 because 0 marks a send that expects no reply.
     */
    private int nextReplyId = 1;

    public EngineHost(FlutterJNI jni) {
        this.jni = jni;
        // Registering here makes the engine hand incoming messages and responses to this object
        // from construction on.
        jni.setPlatformMessageHandler(this);
    }

    /** Starts entry with args; an engine already running Dart is left as it is. */
    public void run(EntryPoint entry, List<String> args) {
        if (running) {
            Log.w("EngineHost", "Dart already runs: " + entry.function + " is not started");
            return;
        }
        jni.runBundleAndSnapshotFromLibrary(entry.bundlePath, entry.function, null, args);
        // Set only after the run call returns, so a throw there leaves the host free to try again.
        running = true;
    }

    @Override
    public void send(String channel, ByteBuffer message, Messenger.Reply callback) {
        int replyId = 0;
        if (callback != null) {
            // Ids come from one counter under the lock, so two threads never get the same id.
            synchronized (pendingReplies) {
                replyId = nextReplyId++;
                pendingReplies.put(replyId, callback);
            }
        }
        if (message == null) {
            jni.dispatchEmptyPlatformMessage(channel, replyId);
        } else {
            // slice() passes the bytes from the current position on and remaining() gives their
            // count, so the caller's buffer position is left untouched.
            jni.dispatchPlatformMessage(channel, message.slice(), message.remaining(), replyId);
        }
    }

    @Override
    public void setMessageHandler(String channel, Messenger.Handler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    @Override
    public void handleMessageFromDart(String channel, ByteBuffer message, int replyId) {
        Messenger.Handler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        DartReply reply = new DartReply(jni, replyId);
        if (handler == null) {
            // An unknown channel still gets an empty answer, so the Dart caller is not left
            // waiting.
            reply.reply(null);
            return;
        }
        // Posting from other threads keeps every handler on the main thread, and the main looper
        // runs posts in the order they came.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(channel, handler, message, reply);
        } else {
            mainHandler.post(() -> deliver(channel, handler, message, reply));
        }
    }

    private static void deliver(String channel, Messenger.Handler handler, ByteBuffer message, DartReply reply) {
        try {
            handler.onMessage(message, reply);
        } catch (RuntimeException e) {
            // Dart gets no answer rather than a half-made one; the failure is only logged.
            Log.e("EngineHost", "The handler of " + channel + " failed", e);
            reply.reply(null);
        }
    }

    @Override
    public void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
        Messenger.Reply callback;
        synchronized (pendingReplies) {
            // remove() both fetches and frees the callback, so a second response with the same id
            // finds nothing and is ignored.
            callback = pendingReplies.remove(replyId);
        }
        if (callback != null) {
            callback.reply(reply);
        }
    }

    /** Sends the Java side's answer to one call from Dart, at most once. */
    private static final class DartReply implements Messenger.Reply {
        private final FlutterJNI jni;
        private final int replyId;
        /**
         * Guarded by the synchronized reply, so concurrent replies send only once.
         */
        private boolean done;

        DartReply(FlutterJNI jni, int replyId) {
            this.jni = jni;
            this.replyId = replyId;
        }

        @Override
        public synchronized void reply(ByteBuffer reply) {
            if (done) {
                Log.w("EngineHost", "A second reply to call " + replyId + " is dropped");
                return;
            }
            done = true;
            // A detached engine gets nothing, but the reply still counts as done.
            if (!jni.isAttached()) {
                return;
            }
            if (reply == null) {
                jni.invokePlatformMessageEmptyResponseCallback(replyId);
            } else {
                jni.invokePlatformMessageResponseCallback(replyId, reply.slice(), reply.remaining());
            }
        }
    }
}
