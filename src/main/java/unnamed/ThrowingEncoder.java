package unnamed;

/// An encoder for a type it has no way to write: encoding always fails.
public final class ThrowingEncoder implements Encoder {
  public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

  static {
    Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object output) {
    // This never returns. A null value raises NullPointerException through throw null, and any
    // other value raises ClassCastException.
    if (value == null) {
      EncoderContext context = (EncoderContext) output;
      throw null;
    }
    throw new ClassCastException();
  }
}
