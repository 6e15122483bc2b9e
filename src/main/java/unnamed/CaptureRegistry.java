package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners a camera tells about each capture. */
public final class CaptureRegistry {
    public final CopyOnWriteArrayList<CaptureListener> listeners = new CopyOnWriteArrayList<>();

    public void removeListener(CaptureListener listener) {
        listeners.remove(listener);
    }
}
