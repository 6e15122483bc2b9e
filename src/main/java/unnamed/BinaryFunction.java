package unnamed;

/** A function of two arguments, such as a fold's step or a method-call handler. */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
