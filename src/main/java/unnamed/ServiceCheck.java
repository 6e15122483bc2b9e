package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import net.ralvelor.weft.CallService;

/**
 * Whether the call service must be started again. A foreground service may use the microphone or
 * camera only when started while those permissions are granted, so a grant made while the call runs
 * takes effect by starting it again, which is allowed while the window is in front.
 */
public final class ServiceCheck {
    private ServiceCheck() {
    }

    /** The foreground-service types the call service may run with now, as CallService stores them. */
    public static int currentHash(Context context) {
        return CallService.serviceTypes(context);
    }

    /** Starts the call service again, so that it runs with the current types. */
    public static void refresh(Context context) {
        Intent intent = new Intent(context, CallService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
