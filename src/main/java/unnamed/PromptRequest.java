package unnamed;

import com.google.mlkit.genai.prompt.GenerateContentRequest;

/** A request as the prompt client sends it: the caller's request, its answer format and options. */
public final class PromptRequest {
    public final GenerateContentRequest request;
    public final ResponseFormat responseFormat;
    public final boolean includeSchemaInPrompt;
    public final Object options;

    public PromptRequest(GenerateContentRequest request, ResponseFormat responseFormat, boolean includeSchemaInPrompt, Object options) {
        this.request = request;
        this.responseFormat = responseFormat;
        this.includeSchemaInPrompt = includeSchemaInPrompt;
        this.options = options;
    }
}
