package unnamed;

import android.content.Context;

import net.ralvelor.weft.CallService;

/**
 * Keeps the call service in step with the call: the foreground-service types the call needs now
 * (microphone, camera, screen sharing), and a start of the service when they or the notification
 * change.
 */
public final class Routing {
    /** Whether a call holds the service, so that changes restart it. */
    public static volatile boolean enabled;

    private Routing() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static int currentRoute(Context context) {
        return CallService.serviceTypes(context);
    }

    /** Starts the service again, so that it takes the types and the notification of now. */
    public static void refresh(Context context) {
        enabled = true;
        CallService.start(context);
    }
}
