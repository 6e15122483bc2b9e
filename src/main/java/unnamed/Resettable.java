package unnamed;

/** An object that can be reset. */
public interface Resettable {
  /**
   * Takes no arguments and returns nothing; implementers decide what is reset.
   */
  void reset();
}
