package unnamed;

/** A function of two arguments; as a channel's handler it takes the call and its result. */
public interface Function2 extends BinaryFunction {
}
