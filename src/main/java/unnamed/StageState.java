package unnamed;

/** The state a pipeline stage is in. */
public interface StageState {
}
