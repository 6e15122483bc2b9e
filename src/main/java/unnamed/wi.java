package unnamed;

/** An event's code. */
public final class wi {
    public final Integer a;

    public wi(Integer code) {
        this.a = code;
    }
}
