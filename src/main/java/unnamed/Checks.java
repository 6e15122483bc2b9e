package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Argument, state and null checks that end the call with an exception, and null-safe equality.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Fails with template, whose %s is replaced by value, unless ok.
     */
    public static void checkArgument(Object value, String template, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Fails because value was not allowed; message comes first, value after it.
     */
    public static void fail(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
