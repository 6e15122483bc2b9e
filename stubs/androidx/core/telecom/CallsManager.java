// Stand-in for androidx.core.telecom.CallsManager (Jetpack Core-Telecom, an AAR not served as a jar): the telecom system that takes an app's calls. It keeps the calls added; nothing reaches the device's telecom service.
package androidx.core.telecom;

import android.content.Context;
import android.os.Build;
import android.telecom.DisconnectCause;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class CallsManager {
    public static final int CAPABILITY_BASELINE = 1;
    public static final int CAPABILITY_SUPPORTS_VIDEO_CALLING = 2;

    /** The calls the system holds, for the host to act on as the system would. */
    public static final List<CallControlScope> live = new CopyOnWriteArrayList<>();

    private final Context context;
    private int capabilities = -1;

    public CallsManager(Context context) {
        this.context = context;
    }

    /** What the system asks of a call: answer it, end it, take it off or put it on hold. */
    public interface CallEvents {
        void onAnswer(int callType);

        void onDisconnect(DisconnectCause cause);

        void onSetActive();

        void onSetInactive();
    }

    public void registerAppWithTelecom(int capabilities) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new UnsupportedOperationException("the telecom system takes calls from API 26 on");
        }
        this.capabilities = capabilities;
    }

    /** Adds the call and runs block with its scope; the call lives until it is disconnected. */
    public void addCall(CallAttributesCompat attributes, CallEvents events, Consumer<CallControlScope> block) {
        if (capabilities < 0) {
            throw new IllegalStateException("the app is not registered with the telecom system");
        }
        if (attributes.getCallType() == CallAttributesCompat.CALL_TYPE_VIDEO_CALL
                && (capabilities & CAPABILITY_SUPPORTS_VIDEO_CALLING) == 0) {
            throw new IllegalArgumentException("video calls need CAPABILITY_SUPPORTS_VIDEO_CALLING");
        }
        CallControlScope scope = new CallControlScope(context, attributes, events);
        live.add(scope);
        block.accept(scope);
    }
}
