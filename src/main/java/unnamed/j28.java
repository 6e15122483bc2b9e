/*
 * An object constructor with two modes chosen by kind. Kind 0 builds an empty EnumMap keyed by the
 * first type argument of target, which must be a parameterized type. Any other kind allocates an
 * instance of target, a class, through Unsafe.allocateInstance, which runs no constructor, so
 * every field keeps its default value.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.util.EnumMap;

/** Kind 0 makes an empty EnumMap of the type's key, kind 1 allocates the class without a constructor. */
public final class j28 implements ObjectConstructor {
    public final int kind;
    public final Object target;

    public j28(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        if (kind == 0) {
            // For example EnumMap<Color, String> passes, but a raw class or a type-variable or
            // wildcard key fails here.
            if (!(target instanceof ParameterizedType) || !(((ParameterizedType) target).getActualTypeArguments()[0] instanceof Class)) {
                throw new IllegalStateException("Invalid EnumMap type: " + target);
            }
            return new EnumMap((Class) ((ParameterizedType) target).getActualTypeArguments()[0]);
        }
        try {
            // The Unsafe instance is read from its private static theUnsafe field, so the field
            // must be made accessible first.
            Class unsafe = Class.forName("sun.misc.Unsafe");
            java.lang.reflect.Field field = unsafe.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafe.getMethod("allocateInstance", Class.class).invoke(field.get(null), target);
        } catch (ReflectiveOperationException e) {
            // Every reflective failure, including one thrown inside allocateInstance, is wrapped
            // with target named in the message.
            throw new RuntimeException("Unable to create instance of " + target, e);
        }
    }
}
