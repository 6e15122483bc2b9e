/*
 * Copies five values out of a StageResults into typed final fields.
 */
package unnamed;

public final class PipelineState {
  public final StageState stageState;
  public final StageConfig stageConfig;
  public final StageOutput stageOutput;
  public final StageBuffer firstBuffer;
  public final StageBuffer secondBuffer;

  /**
   * Each cast throws ClassCastException when the value has another type, and a null outResults
   * throws NullPointerException.
   */
  public PipelineState(StageResults outResults) {
    this.stageState = (StageState) outResults.kind;
    this.stageConfig = (StageConfig) outResults.callback;
    this.stageOutput = (StageOutput) outResults.output;
    this.firstBuffer = (StageBuffer) outResults.firstBuffer;
    this.secondBuffer = (StageBuffer) outResults.secondBuffer;
  }
}
