package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Copies, joins and set operations on collections; each result is a new collection. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Appends the elements in their order. */
    public static boolean addAll(Collection collection, Object[] elements) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= collection.add(element);
        }
        return changed;
    }

    /** Adds every element of source to destination and returns destination. */
    public static Collection addAllTo(Iterable source, Collection destination) {
        for (Object element : source) {
            destination.add(element);
        }
        return destination;
    }

    /** A list of first's elements followed by second's. */
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first.size() + CollectionSizes.sizeOrDefault(second, 10));
        result.addAll(first);
        addAllTo(second, result);
        return result;
    }

    /** The elements in their order, as a new list. */
    public static List toList(Iterable iterable) {
        ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        addAllTo(iterable, result);
        return result;
    }

    /** A copy of the collection, in its order. */
    public static List copyOf(Collection collection) {
        return new ArrayList(collection);
    }

    /** The elements without repeats, in the order they first come. */
    public static Set toSet(Iterable iterable) {
        LinkedHashSet result = new LinkedHashSet();
        addAllTo(iterable, result);
        return result;
    }

    /** The elements of first that other holds too, in first's order. */
    public static Set intersect(Iterable first, Collection other) {
        Set result = toSet(first);
        result.retainAll(other);
        return result;
    }

    /** The first count elements, or all when there are fewer. */
    public static List take(Iterable iterable, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList result = new ArrayList(Math.min(count, CollectionSizes.sizeOrDefault(iterable, count)));
        Iterator iterator = iterable.iterator();
        while (result.size() < count && iterator.hasNext()) {
            result.add(iterator.next());
        }
        return result;
    }

    /** The elements sorted by comparator; equal elements keep their order. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        List result = toList(iterable);
        Collections.sort(result, comparator);
        return result;
    }

    /**
     * Joins the elements, each turned to text by transform (or String.valueOf), with separator
     * between them and prefix and postfix around. Each set bit of defaults leaves one argument at
     * its default instead: 1 the separator (", "), 2 the prefix, 4 the postfix (both empty) and 32
     * the transform.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, SingleArgFunction transform, int defaults) {
        CharSequence between = (defaults & 1) != 0 ? ", " : orEmpty(separator);
        StringBuilder builder = new StringBuilder((defaults & 2) != 0 ? "" : orEmpty(prefix));
        SingleArgFunction each = (defaults & 32) != 0 ? null : transform;
        boolean first = true;
        for (Object element : iterable) {
            if (!first) {
                builder.append(between);
            }
            first = false;
            builder.append(each != null ? String.valueOf(each.invoke(element)) : String.valueOf(element));
        }
        builder.append((defaults & 4) != 0 ? "" : orEmpty(postfix));
        return builder.toString();
    }

    private static CharSequence orEmpty(CharSequence text) {
        return text != null ? text : "";
    }
}
