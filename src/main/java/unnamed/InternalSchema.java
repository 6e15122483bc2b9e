package unnamed;

import org.json.JSONObject;

/** A function or output schema in the model service's form: JSON Schema. */
public final class InternalSchema {
    public final JSONObject json;

    public InternalSchema(JSONObject json) {
        this.json = json;
    }
}
