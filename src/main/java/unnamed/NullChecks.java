package unnamed;

/** Throws for a required value that is null. */
public abstract class NullChecks {
    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    public static void fail(String message) {
        throwNull(message);
    }
}
