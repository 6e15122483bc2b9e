package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * By kind; as an object constructor (CONCURRENT_MAP_CONSTRUCTOR) it makes the default
 * ConcurrentMap; 1 and 2 are the transport's clocks (uptime, wall time), read by getTime().
 */
public final class qs0 implements ObjectConstructor {
    public static final qs0 CONCURRENT_MAP_CONSTRUCTOR = new qs0(0);
    public final int kind;

    public qs0(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap<>();
    }

    public long getTime() {
        return kind == 1 ? android.os.SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
