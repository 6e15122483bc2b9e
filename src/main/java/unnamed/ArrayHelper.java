/*
 * Linear scan in which a null element matches only null items and any other element matches by its
 * own equals.
 */
package unnamed;

/** Searches in arrays by equals. */
public abstract class ArrayHelper {
    public static boolean containsElement(Object[] array, Object element) {
        for (Object item : array) {
            if (element == null ? item == null : element.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
