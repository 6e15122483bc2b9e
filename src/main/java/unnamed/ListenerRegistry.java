package unnamed;

import java.util.HashSet;

/** The cameras still open; when the last leaves, a pending release completes. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final HashSet<CameraDeviceInfo> devices = new HashSet<>();
    public Completer releaseCompleter;
    public SafeFuture releaseFuture;
    /** Pending listeners by their key. */
    public final java.util.HashMap<Object, Object> listeners = new java.util.HashMap<>();
}
