package unnamed;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.Type;

/** Canonical forms, raw classes, equality and text of java.lang.reflect types, as Gson computes them. */
public final class TypeUtils {
    /** Parameterized and generic array types become own values that compare by their parts. */
    public static Type canonicalize(Type type) {
        return GsonTypes.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return GsonTypes.getRawType(type);
    }

    public static boolean equal(Type a, Type b) {
        return GsonTypes.equals(a, b);
    }

    public static String typeToString(Type type) {
        return GsonTypes.typeToString(type);
    }
}
