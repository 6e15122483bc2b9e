package unnamed;

public final class PairCodecRegistrar implements Encoder {
  public static final PairCodecRegistrar INSTANCE = new PairCodecRegistrar();

  static {
    Registry.registerTags(2);
  }

  /**
   * Every path throws: a null value raises NullPointerException, anything else ClassCastException.
   */
  @Override
  public final void encode(Object value, Object context) {
    if (value == null) {
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
