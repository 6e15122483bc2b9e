package unnamed;

public final class b42 {
    public final a42 a;

    public b42(a42 a) {
        this.a = a;
    }
}
