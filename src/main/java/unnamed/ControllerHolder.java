package unnamed;

/** Holds the player that a RecordingHolder's changes go to. */
public final class ControllerHolder {
    public final PlayerController controller;

    public ControllerHolder(PlayerController controller) {
        this.controller = controller;
    }
}
