/*
 * Parses text as one JSON object. Malformed text or a non-object value becomes the checked
 * JsonFormatError, with the JSONException as its cause.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParsing {
    private JsonParsing() {
    }

    /** Parses one JSON object. */
    public static JsonObjectValue parse(String text) throws JsonFormatError {
        try {
            return new JsonObjectValue(new JSONObject(text));
        } catch (JSONException e) {
            throw new JsonFormatError(e.getMessage(), e);
        }
    }
}
