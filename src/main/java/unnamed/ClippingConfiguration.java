package unnamed;

/** A clipping: b the start and d the end in microseconds. NONE is no clipping. */
public class ClippingConfiguration {
    public static final ClippingConfiguration NONE = new ClippingConfiguration(new ClippingBuilder());
    public final long b;
    public final long d;

    public ClippingConfiguration(ClippingBuilder builder) {
        b = builder.a;
        d = builder.b;
    }

    public ClippingBuilder a() {
        ClippingBuilder builder = new ClippingBuilder();
        builder.a = b;
        builder.b = d;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClippingConfiguration && ((ClippingConfiguration) other).b == b && ((ClippingConfiguration) other).d == d;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(b) * 31 + Long.hashCode(d);
    }
}
