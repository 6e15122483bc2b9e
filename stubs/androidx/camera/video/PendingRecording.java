// Stand-in for CameraX's androidx.camera.video.PendingRecording (an AAR): a recording's settings before it starts; start may be called once.
package androidx.camera.video;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class PendingRecording {
    public boolean audioEnabled;
    public boolean initialMuted;
    public boolean persistent;
    private boolean started;

    public PendingRecording withAudioEnabled(boolean initialMuted) {
        audioEnabled = true;
        this.initialMuted = initialMuted;
        return this;
    }

    public PendingRecording asPersistentRecording() {
        persistent = true;
        return this;
    }

    /** Tells listener, through executor, that the recording started. */
    public Recording start(Executor executor, Consumer<Object> listener) {
        if (started) {
            throw new IllegalStateException("A pending recording can only be started once.");
        }
        started = true;
        Recording recording = new Recording(this);
        if (listener != null) {
            executor.execute(() -> listener.accept("Start"));
        }
        return recording;
    }
}
