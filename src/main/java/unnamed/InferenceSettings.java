package unnamed;

/** A prompt's settings and sizes, as a usage event reports them. */
public final class InferenceSettings {
    public final InferenceSettingsBuilder fields;

    public InferenceSettings(InferenceSettingsBuilder fields) {
        this.fields = fields;
    }
}
