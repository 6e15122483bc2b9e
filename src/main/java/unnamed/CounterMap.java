package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** A counter per key, starting at 0 the first time the key is asked for. */
public final class CounterMap extends ConcurrentHashMap<Object, AtomicInteger> {
    @Override
    public AtomicInteger get(Object key) {
        return computeIfAbsent(key, k -> new AtomicInteger());
    }
}
