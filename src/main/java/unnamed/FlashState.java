/*
 * A flash state enum whose sole constant is UNKNOWN.
 */
package unnamed;

public enum FlashState {
    UNKNOWN
}
