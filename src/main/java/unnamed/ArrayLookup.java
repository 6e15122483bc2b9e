package unnamed;

public final class ArrayLookup {
    private ArrayLookup() {
    }

    public static boolean contains(Object[] array, Object element) {
        for (Object item : array) {
            if (Checks.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }
}
