package unnamed;

/** A method call to send to the Dart side on the call channel. */
public final class CommandOutput implements Command {
    public final Object arguments;
    public final String method;

    public CommandOutput(Object arguments, String method) {
        this.arguments = arguments;
        this.method = method;
    }
}
