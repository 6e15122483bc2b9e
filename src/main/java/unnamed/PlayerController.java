package unnamed;

import android.os.Looper;

import java.util.List;

/**
 * A player used from one thread (looper's): it hands messages to its renderers of a track type
 * and events to its listeners.
 */
public final class PlayerController {
    /** A renderer of one track type (1 audio, 2 video) that takes the player's messages. */
    public interface Renderer {
        int trackType();

        void handleMessage(int messageType, Object payload);
    }

    public final Looper looper;
    public final List<Renderer> renderers;
    public final PlayerListeners listeners = new PlayerListeners();

    public PlayerController(Looper looper, List<Renderer> renderers) {
        this.looper = looper;
        this.renderers = renderers;
    }

    public void verifyThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public void sendMessage(int trackType, Object payload, int messageType) {
        for (Renderer renderer : renderers) {
            if (renderer.trackType() == trackType) {
                renderer.handleMessage(messageType, payload);
            }
        }
    }
}
