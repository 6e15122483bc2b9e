/*
 * Builds platform CallEndpoint objects behind an API-level check; create does no version check
 * itself, so callers run ensureAvailable first.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelUuid;
import android.telecom.CallEndpoint;

/** Builds platform CallEndpoints, which exist from Android 14 (API 34) on. */
public final class CallEndpointFactory {
    private CallEndpointFactory() {
    }

    public static void ensureAvailable() {
        // UPSIDE_DOWN_CAKE is API 34; on any lower level this throws, and the message gives the
        // running level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            throw new UnsupportedOperationException("CallEndpoint needs API 34, this is " + Build.VERSION.SDK_INT);
        }
    }

    public static CallEndpoint create(CharSequence name, int type, ParcelUuid identifier) {
        return new CallEndpoint(name, type, identifier);
    }
}
