package unnamed;

/** What the model service gave back for a prompt. */
public final class ModelOutput {
    public final GenerationResult result;

    public ModelOutput(GenerationResult result) {
        this.result = result;
    }
}
