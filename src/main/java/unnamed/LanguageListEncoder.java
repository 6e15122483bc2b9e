package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LanguageListEncoder {
    private LanguageListEncoder() {
    }

    /** Each recogniser's answer through [formatter], or as it is when there is none. */
    public static List encode(List services, LanguageFormatter formatter) {
        ArrayList out = new ArrayList(services.size());
        for (Object service : services) out.add(formatter == null ? service : formatter.format((Map) service));
        return out;
    }
}
