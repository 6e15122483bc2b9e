package unnamed;

import java.util.HashMap;

/** A channel's pending requests by key, changed under lock. */
public final class ChannelHolder {
    public final Object lock = new Object();
    public final HashMap<RequestKey, Object> entries = new HashMap<>();
}
