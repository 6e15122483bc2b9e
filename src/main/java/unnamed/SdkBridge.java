package unnamed;

import android.content.Context;

/** Keeps where the call's sound goes for the call screen, updated on the main thread. */
public final class SdkBridge {
    public static volatile DeviceStateListener audioState;

    private SdkBridge() {
    }

    public static void applyAudioState(Context context, DeviceStateListener state) {
        audioState = state;
        AppLog.log(4, "Audio", "the sound goes to " + state.describe(), null);
    }
}
