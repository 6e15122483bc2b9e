package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

/** Operations on collections. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list of first's elements followed by second's. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }

    /**
     * The items as text, each made by transform (or String.valueOf), between prefix and postfix.
     * Bit 1 of defaults takes ", " for separator, bit 2 "" for prefix, bit 4 "" for postfix and bit
     * 32 no transform, whatever was passed for them.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder text = new StringBuilder(prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) {
                text.append(separator);
            }
            first = false;
            text.append(transform != null ? String.valueOf(transform.invoke(item)) : String.valueOf(item));
        }
        return text.append(postfix).toString();
    }
}
