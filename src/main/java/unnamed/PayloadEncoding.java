package unnamed;

/** An encoding events can be sent in, by name ("proto", "json"). */
public final class PayloadEncoding {
    public final String a;

    public PayloadEncoding(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PayloadEncoding && ((PayloadEncoding) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
