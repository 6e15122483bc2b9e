package unnamed;

/** No call has details left: the call service and its notification go. */
public final class EmptyOutput implements Command {
    public static final EmptyOutput INSTANCE = new EmptyOutput();

    private EmptyOutput() {
    }
}
