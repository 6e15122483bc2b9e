package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A read code: its text and its format. */
public final class ScanOutcome {
    public final String text;
    public final String format;

    public ScanOutcome(String text, String format) {
        this.text = text;
        this.format = format;
    }

    /** The answer as a channel carries it. */
    public Map payload() {
        Map map = new LinkedHashMap();
        map.put("text", text);
        map.put("format", format);
        return map;
    }
}
