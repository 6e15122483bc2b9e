package unnamed;

import com.google.mlkit.genai.schema.tools.FunctionSchema;

/** Asks for an answer in JSON that follows a schema. */
public final class ResponseFormat {
    public final FunctionSchema schema;

    public ResponseFormat(FunctionSchema schema) {
        this.schema = schema;
    }
}
