/*
 * The phases a recording moves through under RecordingController.
 */
package unnamed;

public enum RecordingPhase {
    IDLE,
    START,
    RECORD
}
