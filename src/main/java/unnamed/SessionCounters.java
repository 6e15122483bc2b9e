package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** How many answers each prompt session has had, shared by the process's prompt clients. */
public final class SessionCounters {
    public static final AtomicReference<SessionCounters> HOLDER = new AtomicReference<>(new SessionCounters());
    public final Object counters = new CounterMap();
}
