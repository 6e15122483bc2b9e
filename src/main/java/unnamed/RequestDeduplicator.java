package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Requests under way by key, so that a second request for a key joins the first. */
public final class RequestDeduplicator {
    public final Map<String, Object> pending = new HashMap<>();
}
