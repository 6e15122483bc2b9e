package unnamed;

public final class Hex {
    private Hex() {
    }

    /** The identity hash of value in hex, as shown in debug strings. */
    public static String hashHex(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
