package unnamed;

/**
 * What a finished video export made: size, rotation, duration, the video encoder, how video and audio were
 * handled (2 means passed through untouched) and a note on the trim optimisation.
 */
public final class ExportResult {
    public int width;
    public int height;
    public int rotation;
    public long durationMs;
    public String encoderName;
    public int videoMode;
    public int audioMode;
    public Object trimInfo;
}
