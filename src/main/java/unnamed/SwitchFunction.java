package unnamed;

/** A function picked by kind (5 for the primary source, 8 for the secondary). */
public final class SwitchFunction {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }
}
