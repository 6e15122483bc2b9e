/*
 * Wraps a Method handle for canAccess, found elsewhere by reflection, so the check runs on
 * runtimes where it exists.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

/** Asks AccessibleObject.canAccess (Java 9 on), found by reflection. */
public final class MethodAccessChecker extends AccessChecker {
    public final Method canAccess;

    public MethodAccessChecker(Method canAccess) {
        this.canAccess = canAccess;
    }

    @Override
    public boolean canAccess(Object instance, AccessibleObject accessible) {
        try {
            // The accessible object is the receiver and instance is the single argument.
            return (Boolean) canAccess.invoke(accessible, instance);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including an exception thrown inside canAccess, leaves as an
            // unchecked RuntimeException.
            throw new RuntimeException("canAccess failed", e);
        }
    }
}
