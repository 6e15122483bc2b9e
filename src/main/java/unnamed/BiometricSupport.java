package unnamed;

import android.os.CancellationSignal;

/** Readies the lock confirmation: a prompt still shown from an earlier request is cancelled. */
public final class BiometricSupport {
    private BiometricSupport() {
    }

    public static void prepare() {
        CancellationSignal earlier = PermissionPrompt.cancellation;
        PermissionPrompt.cancellation = null;
        if (earlier != null) {
            earlier.cancel();
        }
    }
}
