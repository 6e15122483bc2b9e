package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Decides reflective access to a class: 1 allow, 2 block inaccessible members, 3 undecided, 4 block
 * all; canAccess checks whether a member may be used without setAccessible.
 */
public class ReflectionAccessFilter {
    public static final ReflectionAccessFilter INSTANCE = new ReflectionAccessFilter();

    public int check(Class cls) {
        return 3;
    }

    public boolean canAccess(Object instance, AccessibleObject member) {
        try {
            return member.canAccess(instance);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
