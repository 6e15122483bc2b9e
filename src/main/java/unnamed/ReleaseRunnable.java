package unnamed;

import android.content.Context;

import com.valsaza.webrtc.audio.AudioSwitchManager;

/**
 * Kind 2 runs a while after the last call is over: unless a call went live meanwhile, AudioSwitch
 * lets the sound go.
 */
public final class ReleaseRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ReleaseRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("no release of kind " + kind);
        }
        AudioSwitchManager switchManager = AudioSwitchManager.instance;
        if (CallTelecomBridge.networkCalling || switchManager == null || !switchManager.isActive()) return;
        switchManager.stop();
        AppLog.log(4, "CallTelecom", "no call came back: AudioSwitch let the sound go", null);
    }
}
