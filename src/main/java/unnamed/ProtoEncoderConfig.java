/*
 * Registers four ProtoTag descriptions, tags 1 to 4 with the default integer encoding, when the
 * class first loads, and exposes one shared instance.
 */
package unnamed;

public final class ProtoEncoderConfig implements Encoder {
	public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();

	static {
		Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT)));
		Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT)));
		Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(3, IntegerEncoding.DEFAULT)));
		Registry.register(Registry.describe(ProtoTag.class, new ProtoTagImpl(4, IntegerEncoding.DEFAULT)));
	}

	@Override
	public final void encode(Object data, Object rawStream) {
		if (data == null) {
			EncoderContext stream = (EncoderContext) rawStream;
			throw null;
		}
		throw new ClassCastException();
	}
}
