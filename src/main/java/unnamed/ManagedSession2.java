package unnamed;

import java.util.Map;

/**
 * A managed session: each lifecycle callback posts an event to completion.
 */
public final class ManagedSession2 implements SessionCallback {
    public final CameraSession completion;
    public volatile Long cachedTotal;
    public volatile SessionProvider cachedProvider;
    public final SessionSource source;
    public final Integer maxCount;
    public final Long timeoutMs;
    public SessionListener callback;

    /**
     * @param cacheMap the map the session source is built from
     */
    public ManagedSession2(Map cacheMap) {
        // Wraps the map in a SourceAdapter and leaves maxCount and timeoutMs null.
        this(new SourceAdapter(17, cacheMap), null, null);
    }

    /**
     * @param source the session source, not null
     */
    public ManagedSession2(SessionSource source, Integer maxCount, Long timeoutMs) {
        // getClass() throws NullPointerException for a null source before any field is assigned.
        source.getClass();
        this.source = source;
        this.maxCount = maxCount;
        this.timeoutMs = timeoutMs;
        // completion exists from construction, so the lifecycle callbacks can post to it at once.
        this.completion = SessionFactory.createSession();
    }

    @Override
    public void onAttach() {
        // All three lifecycle callbacks post an identical SessionEvent(3, null).
        SessionEvent event = new SessionEvent(3, null);
        this.completion.post(event);
    }

    @Override
    public void onRelease() {
        SessionEvent event = new SessionEvent(3, null);
        this.completion.post(event);
    }

    @Override
    public void onDetach() {
        SessionEvent event = new SessionEvent(3, null);
        this.completion.post(event);
    }
}
