package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Gives the "weft/notify" channel the activity to ask for the notification permission with, and
 * answers that request (code 4215) to the call that made it.
 */
public final class NotifyPlugin implements EnginePlugin {
    public static final int PERMISSION_REQUEST = 4215;

    /** The activity the engine shows in, while there is one. */
    public static volatile Activity activity;
    /** The call waiting for the permission's answer. */
    public static MethodResult pendingPermission;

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
        MethodResult previous = pendingPermission;
        if (previous != null) {
            previous.success(Boolean.FALSE);
        }
        pendingPermission = result;
        current.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, PERMISSION_REQUEST);
    }

    @Override
    public void onAttachedToActivity(Activity attached) {
        activity = attached;
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST) {
            return false;
        }
        MethodResult result = pendingPermission;
        pendingPermission = null;
        if (result != null) {
            result.success(grantResults.length > 0 && grantResults[0] == 0);
        }
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
