package unnamed;

import java.lang.reflect.AccessibleObject;

/** Before Java 9 nothing keeps reflection out, so every member counts as accessible. */
public final class FallbackAccessChecker extends AccessChecker {
    @Override
    public boolean canAccess(Object instance, AccessibleObject accessible) {
        return true;
    }
}
