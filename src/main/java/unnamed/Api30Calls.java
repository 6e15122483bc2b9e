package unnamed;

import android.app.ActivityManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import java.util.List;

/** Calls that exist from Android 11 (API 30). */
public final class Api30Calls {
    private Api30Calls() {
    }

    /** Accepts a weak biometric or the screen lock's credential. */
    public static void allowDeviceCredential(BiometricPrompt.Builder builder) {
        builder.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK
                | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
    }

    /** Every recorded end of this app's processes, newest first. */
    public static List historicalExits(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
