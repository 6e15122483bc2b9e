// Stand-in for the Flutter engine's native side (what runs Dart and draws frames): no Dart runs here; it keeps every message the Java side sends while attached (one sent after detaching is dropped with a warning, as the engine drops it), and lets a launcher or test call the Java side's channel handlers as Dart would.
package io.flutter.embedding.engine;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlutterJNI {

    /** The Java side's receiver of what Dart sends: calls on a channel, and replies to Java's calls. */
    public interface PlatformMessageHandler {
        void handleMessageFromDart(String channel, ByteBuffer message, int replyId);

        void handlePlatformMessageResponse(int replyId, ByteBuffer reply);
    }

    /** Answers Java's messages at once, in place of Dart; a null answer means "no handler". */
    public interface DartResponder {
        ByteBuffer answer(String channel, ByteBuffer message);
    }

    /** One message the Java side sent; replyId is 0 when it wants no reply. */
    public static final class Message {
        public final String channel;
        public final ByteBuffer data;
        public final int replyId;

        public Message(String channel, ByteBuffer data, int replyId) {
            this.channel = channel;
            this.data = data;
            this.replyId = replyId;
        }
    }

    /** Every message sent to Dart, in order. */
    public final List<Message> sent = Collections.synchronizedList(new ArrayList<>());
    /** The Java side's replies to calls made through callFromDart, by their reply id. */
    public final Map<Integer, ByteBuffer> replies = Collections.synchronizedMap(new LinkedHashMap<>());
    public DartResponder responder;
    public String bundlePath;
    public String entrypoint;
    public List<String> entrypointArgs;
    public int framesScheduled;
    public int width;
    public int height;
    public float density;

    private boolean attached;
    private PlatformMessageHandler handler;
    private int nextReplyId = 1;

    public void attachToNative() {
        attached = true;
    }

    public boolean isAttached() {
        return attached;
    }

    public void detachFromNativeAndReleaseResources() {
        attached = false;
        handler = null;
    }

    public void setPlatformMessageHandler(PlatformMessageHandler handler) {
        this.handler = handler;
    }

    public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypoint, String library, List<String> args) {
        ensureAttached();
        this.bundlePath = bundlePath;
        this.entrypoint = entrypoint;
        this.entrypointArgs = args;
    }

    public boolean isRunning() {
        return entrypoint != null;
    }

    /**
     * Keeps message; a responder, when set, answers it at once. As in the engine, a message sent
     * after detaching is dropped with a warning.
     */
    public void dispatchPlatformMessage(String channel, ByteBuffer message, int position, int responseId) {
        if (!attached) {
            Log.w("FlutterJNI", "Tried to send a platform message to Flutter, but FlutterJNI was detached. Channel: " + channel);
            return;
        }
        ByteBuffer copy = null;
        if (message != null) {
            ByteBuffer source = message.duplicate();
            source.position(0).limit(position);
            copy = ByteBuffer.allocateDirect(position).order(message.order());
            copy.put(source);
            copy.flip();
        }
        sent.add(new Message(channel, copy, responseId));
        DartResponder responder = this.responder;
        if (responder != null && responseId != 0) {
            replyFromDart(responseId, responder.answer(channel, copy == null ? null : copy.duplicate()));
        }
    }

    public void dispatchEmptyPlatformMessage(String channel, int responseId) {
        dispatchPlatformMessage(channel, null, 0, responseId);
    }

    public void invokePlatformMessageResponseCallback(int responseId, ByteBuffer message, int position) {
        ByteBuffer copy = message.duplicate();
        copy.position(0).limit(position);
        replies.put(responseId, copy.slice().order(message.order()));
    }

    public void invokePlatformMessageEmptyResponseCallback(int responseId) {
        replies.put(responseId, null);
    }

    public void setViewportMetrics(float density, int width, int height) {
        this.density = density;
        this.width = width;
        this.height = height;
        scheduleFrame();
    }

    public void scheduleFrame() {
        framesScheduled++;
    }

    // What Dart would do.

    /**
     * Delivers message on channel to the Java side's handler, as a call from Dart.
     *
     * @return the reply id under which the Java side's reply lands in replies
     */
    public int callFromDart(String channel, ByteBuffer message) {
        PlatformMessageHandler handler = this.handler;
        if (handler == null) {
            throw new IllegalStateException("Nothing on the Java side listens to the engine");
        }
        int replyId;
        synchronized (this) {
            replyId = nextReplyId++;
        }
        handler.handleMessageFromDart(channel, message, replyId);
        return replyId;
    }

    /** Answers the Java message sent with responseId, as Dart would; null means no Dart handler. */
    public void replyFromDart(int responseId, ByteBuffer reply) {
        PlatformMessageHandler handler = this.handler;
        if (handler != null) {
            handler.handlePlatformMessageResponse(responseId, reply);
        }
    }

    private void ensureAttached() {
        if (!attached) {
            throw new IllegalStateException("The engine's native side is not attached");
        }
    }
}
