/*
 * Converts a FunctionSchema to an InternalSchema by building a JSONObject: toJson copies each set
 * keyword and calls itself for items, properties and anyOf options, and convert turns a
 * JSONException into an IllegalArgumentException.
 */
package unnamed;

import com.google.mlkit.genai.schema.tools.FunctionSchema;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Writes a FunctionSchema as JSON Schema, leaving out what it does not set. */
public final class SchemaConverter {
    /**
     * Indexed by FunctionSchema's type code; slot 0 is null, and code 5, for example, gives
     * "array".
     */
    private static final String[] TYPES = {null, "string", "number", "integer", "boolean", "array", "object", "null"};

    private SchemaConverter() {
    }

    public static InternalSchema convert(FunctionSchema schema) {
        try {
            return new InternalSchema(toJson(schema));
        } catch (JSONException e) {
            // Callers get an unchecked exception, with the JSONException kept as its cause.
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject toJson(FunctionSchema s) throws JSONException {
        JSONObject json = new JSONObject();
        int type = s.getType();
        // Codes outside 1 to 7, and 0, write no "type" key instead of failing on the array bounds.
        if (type > 0 && type < TYPES.length) json.put("type", TYPES[type]);
        // putOpt adds nothing when the value is null, so getters that return null leave their keys
        // out.
        json.putOpt("description", s.getDescription()).putOpt("format", s.getFormat()).putOpt("nullable", s.getNullable())
                .putOpt("title", s.getTitle()).putOpt("pattern", s.getPattern()).putOpt("minimum", s.getMinimum())
                .putOpt("maximum", s.getMaximum()).putOpt("minItems", s.getMinItems()).putOpt("maxItems", s.getMaxItems())
                .putOpt("minLength", s.getMinLength()).putOpt("maxLength", s.getMaxLength())
                .putOpt("minProperties", s.getMinProperties()).putOpt("maxProperties", s.getMaxProperties());
        if (s.getEnum() != null) json.put("enum", new JSONArray(s.getEnum()));
        if (s.getRequired() != null) json.put("required", new JSONArray(s.getRequired()));
        // Nested schemas go through toJson again, so items, each property and each anyOf option
        // follow the same rules at every depth.
        if (s.getItems() != null) json.put("items", toJson(s.getItems()));
        if (s.getProperties() != null) {
            JSONObject properties = new JSONObject();
            for (Map.Entry<String, FunctionSchema> e : s.getProperties().entrySet()) properties.put(e.getKey(), toJson(e.getValue()));
            json.put("properties", properties);
        }
        if (s.getAnyOf() != null) {
            JSONArray anyOf = new JSONArray();
            for (FunctionSchema option : s.getAnyOf()) anyOf.put(toJson(option));
            json.put("anyOf", anyOf);
        }
        return json;
    }
}
