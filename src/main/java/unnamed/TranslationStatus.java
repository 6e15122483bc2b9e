/*
 * Two-value enum with a stable number per constant; fromNumber scans the values in order and falls
 * back to UNKNOWN for any unmatched number, so fromNumber(7) gives UNKNOWN.
 */
package unnamed;

public enum TranslationStatus implements NumberedEnum {
    UNKNOWN(0),
    TRANSLATE(1)
    ;

    private final int value;

    private TranslationStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static TranslationStatus fromNumber(int value) {
        for (TranslationStatus status : TranslationStatus.values()) {
            if (status.value == value) {
                return status;
            }
        }

        return UNKNOWN;
    }
}
