package unnamed;

/** The tags attached to a capture request; b holds none. */
public final class ri3 {
    public static final ri3 b = new ri3();
}
