package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** What the camera stack stops when it ends; the repository is made on first use. */
public final class CameraComponents {
    public final AtomicBoolean closed = new AtomicBoolean();
    public final FrameBuffer frameBuffer;
    public final PresenceSource presenceSource;
    public final LazyValue repository;

    public CameraComponents(FrameBuffer frameBuffer, PresenceSource presenceSource, LazyValue repository) {
        this.frameBuffer = frameBuffer;
        this.presenceSource = presenceSource;
        this.repository = repository;
    }
}
