package unnamed;

/** Where a pipeline stage sends what it makes. */
public interface StageOutput {
}
