package unnamed;

/** Whether an incoming call rings, so that the headset button answers it. */
public final class RingOutput implements Command {
    public final boolean ring;

    public RingOutput(boolean ring) {
        this.ring = ring;
    }
}
