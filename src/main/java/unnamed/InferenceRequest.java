/*
 * Snapshot of an InferenceRequestBuilder's settings, made by its build method once contents is
 * set. builder() starts a fresh builder.
 */
package unnamed;

/** A request to the on-device model service. */
public final class InferenceRequest {
    public final FrozenList contents;
    public final OutputSchema outputSchema;
    public final Float temperature;
    public final Integer topK;
    public final FrozenList stopSequences;
    public final Integer maxOutputTokens;
    public final Integer candidateCount;
    public final Integer seed;
    public final Boolean enableThinking;
    public final CallbackAdapter streamingCallback;
    public final CachedPrefix cachedPrefix;
    public final short presentFields;
    /**
     * This is the builder itself, which stays mutable, so values read through it can differ from
     * the copied fields if the builder changes after build.
     */
    public final InferenceRequestBuilder fields;

    /**
     * Copies each field by reference, so the lists, schema and callback are shared with the
     * builder. Settings such as decodeMode and requestOptions are reached only through fields.
     */
    public InferenceRequest(InferenceRequestBuilder b) {
        fields = b;
        contents = b.contents;
        outputSchema = b.outputSchema;
        temperature = b.temperature;
        topK = b.topK;
        stopSequences = b.stopSequences;
        maxOutputTokens = b.maxOutputTokens;
        candidateCount = b.candidateCount;
        seed = b.seed;
        enableThinking = b.enableThinking;
        streamingCallback = b.streamingCallback;
        cachedPrefix = b.cachedPrefix;
        presentFields = b.presentFields;
    }

    public static InferenceRequestBuilder builder() {
        return new InferenceRequestBuilder();
    }
}
