package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Keeps the names of the modules installed, and tells the engine how a request went. */
public final class InstallReporter {
    private InstallReporter() {
    }

    /** Adds module to the "installed" names in the "weft.modules" preferences. */
    public static void register(Context context, String module) {
        SharedPreferences modules = context.getSharedPreferences("weft.modules", Context.MODE_PRIVATE);
        Set<String> installed = new HashSet<>(modules.getStringSet("installed", Collections.emptySet()));
        installed.add(module);
        modules.edit().putStringSet("installed", installed).apply();
    }

    /** On handler's thread, calls event on the channel with args and the request's "id". */
    public static void report(Handler handler, ChannelBridge channel, String requestId, String event, Map args) {
        Map<Object, Object> message = new HashMap<>(args);
        message.put("id", requestId);
        handler.post(() -> channel.invokeMethod(event, message, null));
    }
}
