package unnamed;

import android.app.Activity;

/**
 * Gives the "weft/notify" channel the activity to ask for the notification permission with. The
 * answer comes back to that activity under request code 4214 (PermissionRequests).
 */
public final class NotifyPlugin implements EnginePlugin {
    /** The activity the engine shows in, while there is one. */
    public static volatile Activity activity;

    /**
     * Asks for POST_NOTIFICATIONS; result gets true or false. Without an activity, or when the
     * permission is already granted, it answers at once. An earlier waiting call is answered false.
     */
    public static void requestPermission(MethodResult result) {
        Activity current = activity;
        if (current == null) {
            result.success(Boolean.FALSE);
            return;
        }
        if (current.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
            result.success(Boolean.TRUE);
            return;
        }
        ValuePair previous = (ValuePair) PermissionRequests.pending.pending;
        if (previous != null) {
            ((ResultCallback) previous.first).success(Boolean.FALSE);
        }
        PermissionRequests.pending.pending = new ValuePair(new ResultCallback(new NativeBridgeHandler.Answer(result), 0), current);
        current.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 4214);
    }

    @Override
    public void onAttachedToActivity(Activity attached) {
        activity = attached;
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }
}
