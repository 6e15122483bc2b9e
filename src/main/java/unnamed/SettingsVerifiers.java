/*
 * Four named checks that all hold the same FieldVerifier.NON_NEGATIVE instance, so each field gets
 * one rule.
 */
package unnamed;

public final class SettingsVerifiers {
    public static final FieldVerifier modeCheck = FieldVerifier.NON_NEGATIVE;
    public static final FieldVerifier levelCheck = FieldVerifier.NON_NEGATIVE;
    public static final FieldVerifier initialLevelCheck = FieldVerifier.NON_NEGATIVE;
    public static final FieldVerifier itemCheck = FieldVerifier.NON_NEGATIVE;
}
