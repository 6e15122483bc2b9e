package unnamed;

/** Gathers options that a matcher picks (kind 2: capture request options) into collected. */
public final class OptionsCollector {
    public final int kind;
    public final MutableOptions collected = MutableOptions.create();

    public OptionsCollector(int kind) {
        this.kind = kind;
    }
}
