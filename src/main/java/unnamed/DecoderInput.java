package unnamed;

/** The decoder a stream is fed to, by its description (the codec's name). */
public final class DecoderInput {
    public final String description;

    public DecoderInput(String description) {
        this.description = description;
    }
}
