package unnamed;

import android.content.Context;

import androidx.core.telecom.CallsManager;

/** The app's place in the telecom system, through which its calls are added. */
public final class TelecomRegistration {
    public final CallsManager calls;

    public TelecomRegistration(Context context) {
        this.calls = new CallsManager(context);
    }

    /** Registers the app for audio and video calls; throws if the system will not have it. */
    public void register() {
        calls.registerAppWithTelecom(CallsManager.CAPABILITY_BASELINE | CallsManager.CAPABILITY_SUPPORTS_VIDEO_CALLING);
    }
}
