package unnamed;

public final class Objects2 {
    private Objects2() {
    }

    /** Null-safe equality: two nulls are equal, a null and a value are not. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
