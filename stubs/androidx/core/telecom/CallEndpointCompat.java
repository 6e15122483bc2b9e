// Stand-in for androidx.core.telecom.CallEndpointCompat (Jetpack Core-Telecom, an AAR not served as a jar): a sound output a call can use.
package androidx.core.telecom;

import android.os.ParcelUuid;

public final class CallEndpointCompat {
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_EARPIECE = 1;
    public static final int TYPE_BLUETOOTH = 2;
    public static final int TYPE_WIRED_HEADSET = 3;
    public static final int TYPE_SPEAKER = 4;
    public static final int TYPE_STREAMING = 5;

    private final CharSequence name;
    private final int type;
    private final ParcelUuid identifier;

    public CallEndpointCompat(CharSequence name, int type, ParcelUuid identifier) {
        this.name = name;
        this.type = type;
        this.identifier = identifier;
    }

    public CharSequence getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public ParcelUuid getIdentifier() {
        return identifier;
    }
}
