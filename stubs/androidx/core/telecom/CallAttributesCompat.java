// Stand-in for androidx.core.telecom.CallAttributesCompat (Jetpack Core-Telecom, an AAR not served as a jar): what a call is when added.
package androidx.core.telecom;

import android.net.Uri;

public final class CallAttributesCompat {
    public static final int DIRECTION_INCOMING = 1;
    public static final int DIRECTION_OUTGOING = 2;
    public static final int CALL_TYPE_AUDIO_CALL = 1;
    public static final int CALL_TYPE_VIDEO_CALL = 2;

    private final CharSequence displayName;
    private final Uri address;
    private final int direction;
    private final int callType;

    /**
     * Lacks the call-capabilities argument that the library's constructor takes with a default
     * value.
     */
    public CallAttributesCompat(CharSequence displayName, Uri address, int direction, int callType) {
        this.displayName = displayName;
        this.address = address;
        this.direction = direction;
        this.callType = callType;
    }

    public CharSequence getDisplayName() {
        return displayName;
    }

    public Uri getAddress() {
        return address;
    }

    public int getDirection() {
        return direction;
    }

    public int getCallType() {
        return callType;
    }
}
