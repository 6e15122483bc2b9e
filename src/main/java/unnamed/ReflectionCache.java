package unnamed;

import java.lang.reflect.Method;

/**
 * Caches what reflection looks up.
 */
public abstract class ReflectionCache {
    /**
     * Both fields start null and are shared by every caller in the process.
     */
    public static Class<?> cachedClass;
    public static Method cachedMethod;
}
