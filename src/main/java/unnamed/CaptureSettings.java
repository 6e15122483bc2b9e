/*
 * Holds the template number, options, callbacks and surfaces for one session's requests, each set
 * once in the constructor; CaptureSettingsBuilder.build passes in copies of its collections.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/** What each capture request of a session is built from. */
public final class CaptureSettings {
    /**
     * Is -1 when the builder chose no template.
     */
    public final int templateType;
    public final ReadOnlyOptions options;
    public final List captureCallbacks;
    public final Set surfaces;

    public CaptureSettings(int templateType, ReadOnlyOptions options, List captureCallbacks, Set surfaces) {
        this.templateType = templateType;
        this.options = options;
        this.captureCallbacks = captureCallbacks;
        this.surfaces = surfaces;
    }
}
