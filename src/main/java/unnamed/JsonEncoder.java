package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEncoder {
    private JsonEncoder() {
    }

    /**
     * A JSON object text of the pairs, each first a name and second its value, in the given order.
     * A null value is written as null, not left out.
     */
    public static String encode(ValuePair<?, ?>... pairs) {
        JSONObject object = new JSONObject();
        try {
            for (ValuePair<?, ?> pair : pairs) {
                object.put(String.valueOf(pair.first), pair.second == null ? JSONObject.NULL : JSONObject.wrap(pair.second));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON value: " + e.getMessage(), e);
        }
        return object.toString();
    }
}
