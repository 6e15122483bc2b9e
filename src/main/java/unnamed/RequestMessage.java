package unnamed;

/**
 * A usage message, or the flags of a request's config: a field holds a flag for a config and a
 * request for a message, as its name says.
 */
public final class RequestMessage {
    public boolean enableThinking;
    public boolean hasOptions;
    public Object regenerativeOrInference;
    public Object hasPrefixOrCreate;
    public Object hasInstructionOrClose;
    public Object toolCountOrCountTokens;
}
