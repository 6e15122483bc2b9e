package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set once the recording stops; nothing is recorded after. */
public final class RecordingGuard {
    public final AtomicBoolean stopped = new AtomicBoolean();
}
