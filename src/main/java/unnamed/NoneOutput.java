package unnamed;

/** The last live call is over: the sound settings are given back. */
public final class NoneOutput implements Command {
    public static final NoneOutput INSTANCE = new NoneOutput();

    private NoneOutput() {
    }
}
