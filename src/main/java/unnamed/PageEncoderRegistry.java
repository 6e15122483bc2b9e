/*
 * Singleton Encoder whose static initializer registers one ProtoTag descriptor, field tag 1 with
 * IntegerEncoding.DEFAULT, when the class is first initialized.
 */
package unnamed;

public final class PageEncoderRegistry implements Encoder {
  public static final PageEncoderRegistry INSTANCE = new PageEncoderRegistry();

  static {
    // Runs once at class initialization, registering field tag 1 for ProtoTag.
    Registry.register(
        Registry.describe(
            ProtoTag.class,
            new ProtoTagImpl(
                1,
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
