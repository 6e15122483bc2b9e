package unnamed;

/** Failures raised for a required value that is null. */
public final class ReplyAdapter {
    private ReplyAdapter() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
