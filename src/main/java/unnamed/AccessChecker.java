/*
 * Chooses, once during class initialization, the shared checker that answers whether reflective
 * access to a member is allowed. On runtime major version 9 or later it wraps
 * AccessibleObject.canAccess, found by reflection. Otherwise, or if that lookup fails, it uses the
 * fallback checker.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessChecker {

    public static final AccessChecker accessChecker;

    public abstract boolean canAccess(Object instance, AccessibleObject accessible);

    static {
        AccessChecker checker = null;
        if (RuntimeVersion.majorVersion >= 9) {
            try {
                Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", Object.class);
                checker = new MethodAccessChecker(canAccessMethod);
            } catch (NoSuchMethodException e) {
                // canAccess is unavailable; the fallback below is used.
            }
        }
        if (checker == null) {
            checker = new FallbackAccessChecker();
        }
        accessChecker = checker;
    }
}
