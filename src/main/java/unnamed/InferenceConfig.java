/*
 * Mutable holder for generation, parts and context; the constructor ignores its arguments.
 */
package unnamed;

public final class InferenceConfig {
    public GenerationConfig generation;
    public PartsHolder parts;
    public ContextHolder context;

    public InferenceConfig(int fieldCount, boolean frozen) {
    }
}
