package unnamed;

import android.content.pm.PackageManager;

/**
 * The car's part of the engine: it knows the activity to ask for permissions with (the car
 * channel's "ask", request code 4240) and answers the waiting call when the user decides.
 */
public final class CarPlugin extends ActivityPlugin {
    public static final int PERMISSION_REQUEST = 4240;

    /** The waiting "ask": a ValuePair of its result and the permission asked for. */
    public final PendingCall permissionRequest = new PendingCall(new Declined());

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST) {
            return false;
        }
        ValuePair waiting = (ValuePair) this.permissionRequest.pending;
        this.permissionRequest.pending = null;
        if (waiting != null) {
            // A cancelled dialog gives no results, which counts as refused.
            ((CallResult) waiting.first).success(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /** A waiting "ask" that a newer one replaces is answered false. */
    static final class Declined implements BiCallback {
        @Override
        public Object invoke(Object result, Object permission) {
            ((CallResult) result).success(Boolean.FALSE);
            return null;
        }
    }
}
