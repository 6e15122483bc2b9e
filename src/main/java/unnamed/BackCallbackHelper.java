/*
 * Registers back-gesture callbacks on an OnBackInvokedDispatcher at either default or overlay
 * priority; the class holds no state and cannot be instantiated.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {
    private BackCallbackHelper() {
    }

    public static void registerDefault(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Callbacks registered at this priority come after any registered at overlay priority on
        // the same dispatcher.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /**
     * Registered above the default callbacks, so it is asked first.
     */
    public static void registerOverlay(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
