/*
 * Returns a new PromptExecutor on each call, so no instance is shared.
 */
package unnamed;

public final class PromptExecutors {
    private PromptExecutors() {
    }

    public static PromptExecutor create() {
        return new PromptExecutor();
    }
}
