/*
 * Enumerates two alpha modes, opaque and transparent; declaration order fixes their ordinals.
 */
package unnamed;

public enum AlphaMode {
    opaque,
    transparent;
}
