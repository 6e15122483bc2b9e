package unnamed;

import org.json.JSONObject;

/**
 * A parsed JSON value. get gives a member (null when missing); asString and asObject throw
 * IllegalStateException when the value is of another kind.
 */
public final class JsonObjectValue {
    public final Object value;

    public JsonObjectValue(Object value) {
        this.value = value;
    }

    public JsonObjectValue asObject() {
        if (!(value instanceof JSONObject)) {
            throw new IllegalStateException("Not a JSON object: " + value);
        }
        return this;
    }

    public JsonObjectValue get(String key) {
        Object member = asObject().value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        return member == null ? null : new JsonObjectValue(member);
    }

    public String asString() {
        if (!(value instanceof String)) {
            throw new IllegalStateException("Not a JSON string: " + value);
        }
        return (String) value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
