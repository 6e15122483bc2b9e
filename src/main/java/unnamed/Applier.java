package unnamed;

/** Applies a value handed to it by an SdkAdapter. */
public interface Applier {
    void apply(int value);
}
