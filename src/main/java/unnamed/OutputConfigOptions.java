package unnamed;

/** The options of a use case's image output: its target size and rotation. */
public interface OutputConfigOptions extends OptionsConfig {
    String OPTION_TARGET_SIZE = "camerax.core.imageOutput.targetResolution";
    String OPTION_TARGET_ROTATION = "camerax.core.imageOutput.targetRotation";

    /** A Surface.ROTATION_ constant. */
    default int getTargetRotation(int valueIfMissing) {
        return (Integer) retrieveOption(OPTION_TARGET_ROTATION, valueIfMissing);
    }
}
