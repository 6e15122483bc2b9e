/*
 * Returns a fresh, unconfigured BiometricPrompt.Builder bound to the given context, one per call.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

public final class PromptFactory {
    private PromptFactory() {
    }

    public static BiometricPrompt.Builder builder(Context context) {
        return new BiometricPrompt.Builder(context);
    }
}
