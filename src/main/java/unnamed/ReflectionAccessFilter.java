package unnamed;

import java.lang.reflect.AccessibleObject;

/**
 * Decides reflective access to a class: 1 allow, 2 block inaccessible members, 3 undecided, 4 block
 * all; a checks whether a member may be used without setAccessible.
 */
public class ReflectionAccessFilter {
    public static final ReflectionAccessFilter a = new ReflectionAccessFilter();

    public int a(Class cls) {
        return 3;
    }

    public boolean a(Object instance, AccessibleObject member) {
        try {
            return member.canAccess(instance);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
