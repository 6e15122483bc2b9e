package unnamed;

/** The generation mode that every usage event of a client carries. */
public final class RequestOptions {
    public final Object generationMode;

    public RequestOptions(SimpleBuilder builder) {
        this.generationMode = builder.value;
    }
}
