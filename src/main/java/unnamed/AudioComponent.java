package unnamed;

/** The parts of the sound settings that a call may take and must give back. */
public enum AudioComponent {
    MODE,
    COMMUNICATION_DEVICE,
    SCO,
    SPEAKERPHONE
}
