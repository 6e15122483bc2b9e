package unnamed;

import android.os.CancellationSignal;

import java.util.function.Consumer;

/**
 * The screen lock's confirmation that the app starts for result under request code 4207, and the
 * channel that hears "back" whenever another activity returns a result. The waiting answer gets
 * true or false once; a different activity started meanwhile drops the confirmation as refused.
 */
public final class PermissionPrompt {
    public static ChannelBridge channel;
    public static Consumer<Boolean> pending;
    /** Cancels the biometric prompt that shows now, if any. */
    public static CancellationSignal cancellation;

    private PermissionPrompt() {
    }

    public static void setGranted(boolean granted) {
        Consumer<Boolean> answer = pending;
        pending = null;
        if (answer != null) {
            answer.accept(granted);
        }
    }

    public static void reset() {
        setGranted(false);
    }
}
