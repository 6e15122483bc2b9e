package unnamed;

/** The answer to whether the screen is kept on. */
public final class EnabledReply {
    public final boolean enabled;

    public EnabledReply(boolean enabled) {
        this.enabled = enabled;
    }
}
