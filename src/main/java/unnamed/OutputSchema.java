package unnamed;

import org.json.JSONObject;

/** The schema the model's answer must follow. */
public final class OutputSchema {
    public final InternalSchema schema;

    public OutputSchema(InternalSchema schema) {
        this.schema = schema;
    }

    public JSONObject toJson() {
        return schema.json;
    }
}
