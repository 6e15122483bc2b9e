/*
 * Lists four prompt operations in declared order: create, inference, count tokens, close.
 */
package unnamed;

public enum PromptOperation {
    CREATE,
    INFERENCE,
    COUNT_TOKENS,
    CLOSE
}
