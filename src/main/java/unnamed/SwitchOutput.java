package unnamed;

/** Whether the app routes a live call's sound itself (the call is not the system's). */
public final class SwitchOutput implements Command {
    public final boolean on;

    public SwitchOutput(boolean on) {
        this.on = on;
    }
}
