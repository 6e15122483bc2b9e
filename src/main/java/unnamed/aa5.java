package unnamed;

/** Argument, state and null checks. */
public final class aa5 {
    public static void f(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void g(boolean ok, String format, Object value) {
        if (!ok) {
            throw new IllegalArgumentException(String.format(format, value));
        }
    }

    public static void p(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }

    public static void q(boolean ok, String format, Object value) {
        if (!ok) {
            throw new IllegalStateException(String.format(format, value));
        }
    }

    public static Object k(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
