package unnamed;

/** A request to turn keeping the screen on or off. */
public final class ToggleRequest {
    public final boolean enable;

    public ToggleRequest(boolean enable) {
        this.enable = enable;
    }
}
