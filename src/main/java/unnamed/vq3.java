/*
 * Implements ObjectConstructor.construct by kind, and target is read according to that kind. Kind
 * 25 casts target to a reflective Constructor. Every other kind, not only 26, takes the EnumSet
 * path, so target must be a ParameterizedType whose first type argument is a Class.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

import java.util.EnumSet;

/** Kind 25 calls a no-args constructor, kind 26 makes an empty EnumSet of the type's element. */
public final class vq3 implements ObjectConstructor {
    public final int kind;
    public final Object target;

    public vq3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        if (kind == 25) {
            try {
                return ((Constructor) target).newInstance();
            } catch (ReflectiveOperationException e) {
                // InvocationTargetException is a ReflectiveOperationException, so an exception
                // thrown inside the constructor is also wrapped here.
                throw new RuntimeException("Failed to invoke constructor " + target, e);
            }
        }
        // Rejects a raw type, or a first type argument such as a wildcard that is not a Class,
        // before the cast below.
        if (!(target instanceof ParameterizedType) || !(((ParameterizedType) target).getActualTypeArguments()[0] instanceof Class)) {
            throw new IllegalStateException("Invalid EnumSet type: " + target);
        }
        return EnumSet.noneOf((Class) ((ParameterizedType) target).getActualTypeArguments()[0]);
    }
}
