package unnamed;

import kotlin.jvm.functions.Function1;

/** Array helpers. */
public final class ArrayUtil {
    /** Joins the bytes with separator, each through transform. */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(transform.invoke(bytes[i]));
        }
        return sb.toString();
    }

    /** The ints as a list of boxed values. */
    public static java.util.List toList(int[] values) {
        java.util.ArrayList list = new java.util.ArrayList(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
