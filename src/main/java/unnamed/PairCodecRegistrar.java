package unnamed;

public final class PairCodecRegistrar implements Encoder {
  public static final PairCodecRegistrar INSTANCE = new PairCodecRegistrar();

  static {
    // Registers field tags 1 and 2 for MessageC at class initialization.
    ProtoFields.register(
        ProtoFields.tagged(
            MessageC.class,
            new Adapter4(
                1,
                Defaults.DEFAULT)));
    ProtoFields.register(
        ProtoFields.tagged(
            MessageC.class,
            new Adapter4(
                2,
                Defaults.DEFAULT)));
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
