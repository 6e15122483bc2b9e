package unnamed;

import java.util.HashMap;

/** The Java objects that the Dart side refers to by number. */
public final class InstanceManager {
    public final HashMap<Long, Object> instances = new HashMap<>();

    /** Whether instance itself (not an equal object) has a number. */
    public boolean containsInstance(Object instance) {
        for (Object known : instances.values()) {
            if (known == instance) {
                return true;
            }
        }
        return false;
    }
}
