package unnamed;

/** A clock; SYSTEM is the system's. */
public final class Clock {
    public static final Clock SYSTEM = new Clock();
}
