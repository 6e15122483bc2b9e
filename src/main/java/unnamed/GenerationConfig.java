package unnamed;

/** The generation mode that every cache event of a session carries. */
public final class GenerationConfig {
    public final Object mode;

    public GenerationConfig(ConfigBuilder builder) {
        this.mode = builder.value;
    }
}
