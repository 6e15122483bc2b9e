package unnamed;

/** Turns a loaded resource into the asked type, in the way its kind names. */
public final class StepConverter {
    public final int kind;

    public StepConverter(int kind) {
        this.kind = kind;
    }

}
