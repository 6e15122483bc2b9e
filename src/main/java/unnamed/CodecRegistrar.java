/*
 * Singleton Encoder whose class initialization registers ProtoTag descriptors for field tags 1 to
 * 5 with the Registry. Loading the class, for example by touching INSTANCE, is what makes those
 * registrations happen.
 */
package unnamed;

public final class CodecRegistrar implements Encoder {
  /**
   * Static initializers run in source order, so this instance is built before the registrations in
   * the block below.
   */
  public static final CodecRegistrar INSTANCE = new CodecRegistrar();

  static {
    // Registers field tags 1 through 5 for ProtoTag at class initialization, each with
    // IntegerEncoding.DEFAULT. Each tag is registered once.
    Registry.register(
        Registry.describe(
            ProtoTag.class,
            new ProtoTagImpl(
                1,
                IntegerEncoding.DEFAULT)));
    // Only the tag number differs between these calls; each one goes through Registry.describe and
    // then Registry.register.
    Registry.register(
        Registry.describe(
            ProtoTag.class,
            new ProtoTagImpl(
                2,
                IntegerEncoding.DEFAULT)));
    Registry.register(
        Registry.describe(
            ProtoTag.class,
            new ProtoTagImpl(
                3,
                IntegerEncoding.DEFAULT)));
    Registry.register(
        Registry.describe(
            ProtoTag.class,
            new ProtoTagImpl(
                4,
                IntegerEncoding.DEFAULT)));
    Registry.register(
        Registry.describe(
            ProtoTag.class,
            new ProtoTagImpl(
                5,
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
