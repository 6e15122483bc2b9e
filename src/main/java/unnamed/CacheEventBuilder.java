package unnamed;

/** A prompt-cache event: one of inference, create or close is set. */
public final class CacheEventBuilder {
    public InferenceSpec inference;
    public CreateSpec create;
    public CloseSpec close;
}
