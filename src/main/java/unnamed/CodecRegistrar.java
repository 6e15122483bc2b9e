package unnamed;

public final class CodecRegistrar implements Encoder {
  public static final CodecRegistrar INSTANCE = new CodecRegistrar();

  static {
    // Registers field tags 1 through 5 for MessageA at class initialization, each with
    // Priority2.DEFAULT. Each tag is registered once.
    ProtoFields.register(
        ProtoFields.taggedEntry(
            MessageA.class,
            new ConfigEntry(
                1,
                Priority2.DEFAULT)));
    ProtoFields.register(
        ProtoFields.taggedEntry(
            MessageA.class,
            new ConfigEntry(
                2,
                Priority2.DEFAULT)));
    ProtoFields.register(
        ProtoFields.taggedEntry(
            MessageA.class,
            new ConfigEntry(
                3,
                Priority2.DEFAULT)));
    ProtoFields.register(
        ProtoFields.taggedEntry(
            MessageA.class,
            new ConfigEntry(
                4,
                Priority2.DEFAULT)));
    ProtoFields.register(
        ProtoFields.taggedEntry(
            MessageA.class,
            new ConfigEntry(
                5,
                Priority2.DEFAULT)));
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
