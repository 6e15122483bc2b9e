package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/** Calls that exist from Android 10 (API 29). */
public final class Api29Calls {
    private Api29Calls() {
    }

    /** Lets the prompt fall back to the screen lock's PIN, pattern or password. */
    @SuppressWarnings("deprecation")
    public static void allowDeviceCredential(BiometricPrompt.Builder builder) {
        builder.setDeviceCredentialAllowed(true);
    }
}
