/*
 * Joins elements into one string and copies an iterable into a new sorted list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Iterable helpers. */
public final class IterableUtil {
    /** Joins the elements with separator, each through transform when given; mask marks left-out arguments. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        // A null prefix or postfix counts as empty.
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            // The separator goes before every element but the first, so a, b and c with "," give
            // "a,b,c".
            if (count++ > 0) {
                sb.append(separator);
            }
            // Without a transform, each element is written with String.valueOf, so null elements
            // appear as "null".
            sb.append(transform != null ? transform.invoke(item) : String.valueOf(item));
        }
        return sb.append(postfix == null ? "" : postfix).toString();
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        // ArrayList.sort is stable, so elements that compare equal keep their input order.
        list.sort(comparator);
        return list;
    }

    /** The elements in natural order. */
    public static List sorted(Iterable items) {
        // Elements that are not Comparable cause a ClassCastException, and null elements a
        // NullPointerException.
        return sortedWith(items, Comparator.naturalOrder());
    }
}
