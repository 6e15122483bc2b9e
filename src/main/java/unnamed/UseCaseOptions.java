package unnamed;

import java.util.Map;

/** A use case's options: how the camera unpacks them into a session, and stabilization. */
public class UseCaseOptions extends ReadOnlyOptions {
    public static final String OPTION_UNPACKER = "camerax.core.useCase.sessionConfigUnpacker";
    public static final String DEFAULT_SESSION_CONFIG = "camerax.core.useCase.defaultSessionConfig";
    public static final String PREVIEW_STABILIZATION_MODE = "camerax.core.useCase.previewStabilizationMode";
    public static final String VIDEO_STABILIZATION_MODE = "camerax.core.useCase.videoStabilizationMode";

    public UseCaseOptions(Map values) {
        super(values);
    }

    /** 0 when not set. */
    public int getPreviewStabilizationMode() {
        return (Integer) retrieveOption(PREVIEW_STABILIZATION_MODE, 0);
    }

    public int getVideoStabilizationMode() {
        return (Integer) retrieveOption(VIDEO_STABILIZATION_MODE, 0);
    }
}
