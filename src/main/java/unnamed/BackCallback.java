package unnamed;

import android.window.OnBackInvokedCallback;

import net.ralvelor.weft.WebLoginActivity;

/**
 * The login screen's back gesture. Kind 0 is registered before the page exists and ends the
 * sign-in with no result while there is none; kind 1, over it, walks the page history first.
 */
public final class BackCallback implements OnBackInvokedCallback {
    public final WebLoginActivity activity;
    public final int kind;

    public BackCallback(WebLoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onBackInvoked() {
        if (kind == 0 && activity.web == null) {
            activity.finishWithResult(null);
        } else {
            activity.handleBackPress();
        }
    }
}
