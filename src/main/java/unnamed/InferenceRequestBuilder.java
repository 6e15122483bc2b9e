package unnamed;

/**
 * The settings of an InferenceRequest (presentFields marks those that were set); or, made with a
 * field count, an inference usage event.
 */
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
    public RequestOptions requestOptions;
    public EventDetails event;
    public InferenceSettings settings;
    public ResponseMetrics responseMetrics;

    public InferenceRequestBuilder() {
    }

    public InferenceRequestBuilder(int fieldCount, boolean frozen) {
    }

    public InferenceRequest build() {
        if (contents == null) throw new IllegalStateException("contents not set");
        return new InferenceRequest(this);
    }
}
