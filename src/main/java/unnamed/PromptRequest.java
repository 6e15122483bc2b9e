package unnamed;

import com.google.mlkit.genai.prompt.Content;
import com.google.mlkit.genai.prompt.GenerateContentRequest;
import com.google.mlkit.genai.prompt.Part;
import com.google.mlkit.genai.prompt.TextPart;

import java.util.ArrayList;
import java.util.List;

/** A request as the prompt client sends it: the caller's request, its answer format and options. */
public final class PromptRequest {
    public final GenerateContentRequest request;
    public final ResponseFormat responseFormat;
    public final boolean includeSchemaInPrompt;
    public final Object options;
    /** Every part of the contents, with its text if it is a text part. */
    public final List<PromptPart> parts = new ArrayList<>();

    public PromptRequest(GenerateContentRequest request, ResponseFormat responseFormat, boolean includeSchemaInPrompt, Object options) {
        this.request = request;
        this.responseFormat = responseFormat;
        this.includeSchemaInPrompt = includeSchemaInPrompt;
        this.options = options;
        for (Content content : request.getContents()) {
            for (Part part : content.getParts()) parts.add(new PromptPart(part instanceof TextPart ? ((TextPart) part).getTextString() : null));
        }
    }
}
