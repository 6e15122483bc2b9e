/*
 * Three integer encoding choices; both registrars here pass DEFAULT to ProtoTagImpl.
 */
package unnamed;

public enum IntegerEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
