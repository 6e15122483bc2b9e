package unnamed;

public final class ProtoEncoderConfig implements Encoder {
	public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();

	static {
	    Registry.registerTags(4);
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
