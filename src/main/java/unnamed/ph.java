package unnamed;

/** An event: its payload (a), priority (b) and code (c, may be null). */
public final class ph implements ex0 {
    public final Object a;
    public final up2 b;
    public final wi c;

    public ph(Object payload, up2 priority, wi code) {
        this.a = payload;
        this.b = priority;
        this.c = code;
    }
}
