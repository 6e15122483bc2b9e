/*
 * Carries a GenerationConfig set after construction; fieldCount is not kept.
 */
package unnamed;

public final class CreateConfig {
    public GenerationConfig generation;

    public CreateConfig(int fieldCount) {
    }
}
