/*
 * Singleton Encoder whose class initialization registers ProtoTag descriptors for field tags 1 and
 * 2, each with IntegerEncoding.DEFAULT, through Registry.describe and Registry.register.
 */
package unnamed;

public final class PairCodecRegistrar implements Encoder {
  public static final PairCodecRegistrar INSTANCE = new PairCodecRegistrar();

  static {
    // Registers field tags 1 and 2 for ProtoTag at class initialization.
    Registry.register(
        Registry.describe(
            ProtoTag.class,
            new ProtoTagImpl(
                1,
                IntegerEncoding.DEFAULT)));
    // Statements in a static block run in order, so tag 2 is registered after tag 1.
    Registry.register(
        Registry.describe(
            ProtoTag.class,
            new ProtoTagImpl(
                2,
                IntegerEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) {
    if (value == null) {
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
