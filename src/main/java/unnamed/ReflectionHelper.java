/*
 * Builds readable text for reflection errors: a constructor written as its class and parameter
 * types, and a troubleshooting hint that is added only when access failed because of the module
 * system.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    public static final ReflectionSupport SUPPORT = new ReflectionSupport();

    /** The constructor as Class(ParamA, ParamB). */
    public static String constructorToString(Constructor constructor) {
        // The declaring class keeps its full name, while each parameter uses its simple name. For
        // example, a constructor of com.x.Point taking int and String gives "com.x.Point(int,
        // String)".
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            sb.append(i > 0 ? ", " : "").append(types[i].getSimpleName());
        }
        return sb.append(')').toString();
    }

    /** A hint for access failures that the module system causes. */
    public static String getInaccessibleTroubleshootingSuffix(Exception e) {
        // The class is compared by name, so the code needs no compile-time reference to that
        // exception type. Any other exception gives an empty suffix.
        return e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")
                ? "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible" : "";
    }
}
