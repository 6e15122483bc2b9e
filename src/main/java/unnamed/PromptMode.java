/*
 * Two constants that tell inference without a prompt cache from inference with one.
 */
package unnamed;

public enum PromptMode {
    INFERENCE_WITHOUT_CACHE,
    INFERENCE_WITH_CACHE
}
