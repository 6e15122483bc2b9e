package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/** Keeps the push distributor the app registered with, and tells the engine how a request went. */
public final class InstallReporter {
    private InstallReporter() {
    }

    public static void register(Context context, String distributor) {
        context.getSharedPreferences("weft.push", 0).edit().putString("distributor", distributor).apply();
    }

    /** On handler's thread, calls event on the channel with args and the request's "id". */
    public static void report(Handler handler, ChannelBridge channel, String requestId, String event, Map args) {
        Map<Object, Object> message = new HashMap<>(args);
        message.put("id", requestId);
        handler.post(() -> channel.invokeMethod(event, message, null));
    }
}
