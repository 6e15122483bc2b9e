package unnamed;

/** The two fields of a map entry written as a message: its key (tag 1) and its value (tag 2). */
public final class FirstMapFields {
    public static final Registry.Descriptor KEY =
            Registry.describe(ProtoTag.class, new ProtoTagImpl(1, IntegerEncoding.DEFAULT));
    public static final Registry.Descriptor VALUE =
            Registry.describe(ProtoTag.class, new ProtoTagImpl(2, IntegerEncoding.DEFAULT));

    private FirstMapFields() {
    }
}
