/*
 * AfState has a single constant, UNKNOWN, so every value is UNKNOWN or null.
 */
package unnamed;

public enum AfState {
    UNKNOWN
}
