/*
 * Collects a template, options, surfaces and callbacks in public fields, then build turns them
 * into a CaptureSettings, copying the callback list and surface set so later changes to the
 * builder do not reach the built settings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/** Builds CaptureSettings; implementation options are set over options, a later one winning. */
public final class CaptureSettingsBuilder {
    /** -1: no template chosen. */
    public int templateType = -1;
    public ReadOnlyOptions options = MutableOptions.create();
    public final HashSet surfaces = new HashSet();
    public final ArrayList captureCallbacks = new ArrayList();

    /**
     * Duplicates are found with equals, so adding the same callback twice keeps one entry at its
     * first position.
     */
    public void addCaptureCallback(Object callback) {
        if (!captureCallbacks.contains(callback)) {
            captureCallbacks.add(callback);
        }
    }

    public void addCaptureCallbacks(Collection callbacks) {
        for (Object callback : callbacks) {
            addCaptureCallback(callback);
        }
    }

    public void addImplementationOptions(OptionsConfig config) {
        // Each key that config reports is copied with its value into options, replacing any
        // earlier value; options must still be a MutableOptions here.
        config.findOptions(key -> ((MutableOptions) options).insertOption(key, config.retrieveOption(key, null)));
    }

    public CaptureSettings build() {
        return new CaptureSettings(templateType, ReadOnlyOptions.from(options), new ArrayList(captureCallbacks),
                new HashSet(surfaces));
    }
}
