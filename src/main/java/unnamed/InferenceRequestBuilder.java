package unnamed;

/** The settings of an InferenceRequest; presentFields marks those that were set. */
public final class InferenceRequestBuilder {
    public FrozenList contents;
    public OutputSchema outputSchema;
    public Float temperature;
    public Integer topK;
    public FrozenList stopSequences;
    public int decodeMode;
    public Integer maxOutputTokens;
    public int inputMode;
    public int outputMode;
    public Integer candidateCount;
    public Integer seed;
    public Boolean enableThinking;
    public CallbackAdapter streamingCallback;
    public CachedPrefix cachedPrefix;
    public short presentFields;

    public InferenceRequest build() {
        if (contents == null) throw new IllegalStateException("contents not set");
        return new InferenceRequest(this);
    }
}
