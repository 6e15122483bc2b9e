package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

/**
 * Kind 0 answers the lock confirmation that PermissionPrompt waits for: granted when the prompt
 * succeeds, refused when it ends with an error or is cancelled. A single failed try leaves the
 * prompt open.
 */
public final class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final int kind;
    public final CancellationSignal signal;

    public AuthCallback(int kind, CancellationSignal signal) {
        this.kind = kind;
        this.signal = signal;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        finish(true);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        finish(false);
    }

    /** A prompt that a newer one replaced answers nothing: the waiting answer is the newer one's. */
    private void finish(boolean granted) {
        if (PermissionPrompt.cancellation != signal) {
            return;
        }
        PermissionPrompt.cancellation = null;
        PermissionPrompt.setGranted(granted);
    }
}
