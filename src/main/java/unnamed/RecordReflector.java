/*
 * Declares what a runtime-specific subclass must supply for record classes: a record test, the
 * component names, a constructor, and an accessor for each field.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reflection on record classes, where the runtime has them. */
public abstract class RecordReflector {
    public abstract boolean isRecord(Class<?> clazz);

    public abstract String[] getRecordComponentNames(Class<?> clazz);

    public abstract Constructor<?> getRecordConstructor(Class<?> clazz);

    public abstract Method getRecordAccessor(Class<?> clazz, Field field);
}
