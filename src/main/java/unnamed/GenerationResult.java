/*
 * Holds only the finish reason code of one generation.
 */
package unnamed;

public final class GenerationResult {
    public final int finishReasonCode;

    public GenerationResult(int finishReasonCode) {
        this.finishReasonCode = finishReasonCode;
    }
}
