/*
 * Three states: two active ones that differ in streaming, and inactive.
 */
package unnamed;

public enum StreamingState {
    ACTIVE_STREAMING,
    ACTIVE_NON_STREAMING,
    INACTIVE
}
