/*
 * An enum whose only constant is UNKNOWN; it declares no other state.
 */
package unnamed;

public enum AwbState {
    UNKNOWN
}
