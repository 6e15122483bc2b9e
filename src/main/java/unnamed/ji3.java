package unnamed;

/** A clock; a is the system's. */
public final class ji3 {
    public static final ji3 a = new ji3();
}
