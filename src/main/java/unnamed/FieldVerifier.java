package unnamed;

/** Tells whether a number belongs to an enum field's values. */
public interface FieldVerifier {
    boolean isInRange(int number);

    FieldVerifier NON_NEGATIVE = number -> number >= 0;
    FieldVerifier FIRST = NON_NEGATIVE;
    FieldVerifier SECOND = NON_NEGATIVE;
    FieldVerifier THIRD = NON_NEGATIVE;

    static FieldVerifier upTo(int max) {
        return number -> number >= 0 && number <= max;
    }
}
