package unnamed;

/** A clipping: b the start and d the end in microseconds. f is no clipping. */
public class ClippingConfiguration {
    public static final ClippingConfiguration f = new ClippingConfiguration(new k41());
    public final long b;
    public final long d;

    public ClippingConfiguration(k41 builder) {
        b = builder.a;
        d = builder.b;
    }

    public k41 a() {
        k41 builder = new k41();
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
