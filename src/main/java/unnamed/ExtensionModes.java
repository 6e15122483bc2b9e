package unnamed;

import java.util.LinkedHashMap;

/** The camera extension modes by the names the engine uses, with their mode numbers. */
public final class ExtensionModes {
    public static final LinkedHashMap<String, Integer> MODES = new LinkedHashMap<>();

    static {
        MODES.put("none", 0);
        MODES.put("bokeh", 1);
        MODES.put("hdr", 2);
        MODES.put("night", 3);
        MODES.put("faceRetouch", 4);
        MODES.put("auto", 5);
    }

    private ExtensionModes() {
    }
}
