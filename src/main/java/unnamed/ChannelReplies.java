package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/** Tells the engine how a module install goes, on the handler's thread. */
public final class ChannelReplies {
    private ChannelReplies() {
    }

    /** Calls method status on bridge with the module's id and the details. */
    public static void post(Handler handler, ChannelBridge bridge, String id, String status, Map details) {
        HashMap arguments = new HashMap(details);
        arguments.put("id", id);
        handler.post(() -> bridge.invokeMethod(status, arguments, null));
    }
}
