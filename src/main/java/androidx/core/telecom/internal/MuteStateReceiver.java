/*
 * Listens for the system broadcast sent when the microphone mute state changes, reads the current
 * mute state from the audio service, and passes it to the stored callback, or skips the call if no
 * callback is set.
 */
package androidx.core.telecom.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import unnamed.BooleanCallback;

public final class MuteStateReceiver extends BroadcastReceiver {
    public BooleanCallback muteCallback;

    public MuteStateReceiver(BooleanCallback muteCallback) {
        // Dereferences the argument so that a null callback fails here with a
        // NullPointerException.
        muteCallback.getClass();
        this.muteCallback = muteCallback;
    }

    public MuteStateReceiver() {}

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.action.MICROPHONE_MUTE_CHANGED".equals(intent == null ? null : intent.getAction())) {
            Object systemService = context != null ? context.getSystemService("audio") : null;
            systemService.getClass();
            AudioManager audioManager = (AudioManager) systemService;
            BooleanCallback callback = this.muteCallback;
            if (callback != null) {
                callback.invoke(Boolean.valueOf(audioManager.isMicrophoneMute()));
            }
        }
    }
}
