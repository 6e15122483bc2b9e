package unnamed;

/** How a pipeline stage is set up. */
public interface StageConfig {
}
