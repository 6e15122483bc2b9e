package unnamed;

/** Whether the screen is to stay on, and the activity whose window holds the flag. */
public final class KeepAwake {
    public boolean enabled;
    public Object activity;
}
