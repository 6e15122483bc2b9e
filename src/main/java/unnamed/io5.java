/*
 * Three static fields that all refer to the same FieldVerifier.NON_NEGATIVE value.
 */
package unnamed;

public final class io5 {
    public static final FieldVerifier b = FieldVerifier.NON_NEGATIVE;
    public static final FieldVerifier c = FieldVerifier.NON_NEGATIVE;
    public static final FieldVerifier d = FieldVerifier.NON_NEGATIVE;
}
