package unnamed;

/** An encoding events can be sent in, by name ("proto", "json"). */
public final class zv0 {
    public final String a;

    public zv0(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof zv0 && ((zv0) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
