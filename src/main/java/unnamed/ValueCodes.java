/*
 * Interns integer codes: of hands back one shared instance per code, created on first request, so
 * equal codes give the same object.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One shared object per value code. */
public final class ValueCodes {
    private static final Map<Integer, ValueCodes> CODES = new ConcurrentHashMap<>();
    public final int code;

    private ValueCodes(int code) {
        this.code = code;
    }

    public static ValueCodes of(int code) {
        // computeIfAbsent on a ConcurrentHashMap runs atomically per key, so threads racing on a
        // new code still end up sharing one instance.
        return CODES.computeIfAbsent(code, ValueCodes::new);
    }
}
