package unnamed;

public final class CodecRegistrar implements Encoder {
  public static final CodecRegistrar INSTANCE = new CodecRegistrar();

  static {
    Registry.registerTags(5);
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
