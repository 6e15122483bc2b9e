package unnamed;

/** A clock; a is the system's. */
public final class Clock {
    public static final Clock a = new Clock();
}
