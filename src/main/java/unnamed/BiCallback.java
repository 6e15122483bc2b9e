package unnamed;

/** A two-argument callback; as a channel's handler it takes the call and its result. */
public interface BiCallback extends BinaryFunction {
}
