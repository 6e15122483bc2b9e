package unnamed;

import kotlin.jvm.functions.Function1;

/** Joins the items of a collection into one string. */
public final class CollectionStrings {
    private CollectionStrings() {
    }

    /**
     * Each bit of defaults set takes that argument's default instead of the one given: 1 the
     * separator (", "), 2 the prefix and 4 the postfix (none). Without a transform an item is
     * written as String.valueOf gives it.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<Object, ? extends CharSequence> transform, int defaults) {
        if ((defaults & 1) != 0) separator = ", ";
        if ((defaults & 2) != 0) prefix = "";
        if ((defaults & 4) != 0) postfix = "";
        StringBuilder out = new StringBuilder(prefix);
        boolean first = true;
        for (Object item : items) {
            if (!first) out.append(separator);
            first = false;
            out.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        return out.append(postfix).toString();
    }
}
