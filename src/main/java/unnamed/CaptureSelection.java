package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The keys to set and the size each output mode uses; empty when nothing fits. */
public final class CaptureSelection {
    public final Set keys;
    public final Map sizes;

    public CaptureSelection() {
        this(Collections.emptySet(), Collections.emptyMap());
    }

    public CaptureSelection(Set keys, Map sizes) {
        this.keys = keys;
        this.sizes = sizes;
    }
}
