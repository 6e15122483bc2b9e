package unnamed;

/** How many holds keep the wake job running. */
public final class WakeState {
    public static int count;

    private WakeState() {
    }
}
