/*
 * Two verifiers, both accepting only numbers of zero or more.
 */
package unnamed;

public final class FieldTypes {
    public static final FieldVerifier FIRST_VERIFIER = FieldVerifier.NON_NEGATIVE;
    public static final FieldVerifier SECOND_VERIFIER = FieldVerifier.NON_NEGATIVE;
}
