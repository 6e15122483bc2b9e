package unnamed;

public final class ProtoEncoderConfig implements Encoder {
	public static final ProtoEncoderConfig INSTANCE = new ProtoEncoderConfig();

	static {
		Registry.register(Registry.forClass(MessageC.class, new Adapter4(1, Defaults.DEFAULT)));
		Registry.register(Registry.forClass(MessageC.class, new Adapter4(2, Defaults.DEFAULT)));
		Registry.register(Registry.forClass(MessageC.class, new Adapter4(3, Defaults.DEFAULT)));
		Registry.register(Registry.forClass(MessageC.class, new Adapter4(4, Defaults.DEFAULT)));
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
