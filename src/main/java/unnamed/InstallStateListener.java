package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

/**
 * Follows one module's install and tells the engine, under the module's id, when it is installed
 * or failed; then it stops listening.
 */
public final class InstallStateListener {
    public final String moduleName;
    public final ModuleInstallManager manager;
    public final ListenerRef ref;
    public final Handler handler;
    public final ChannelBridge bridge;
    public final String id;
    public final Context context;

    public InstallStateListener(String moduleName, ModuleInstallManager manager, ListenerRef ref, Handler handler,
            ChannelBridge bridge, String id, Context context) {
        this.moduleName = moduleName;
        this.manager = manager;
        this.ref = ref;
        this.handler = handler;
        this.bridge = bridge;
        this.id = id;
        this.context = context;
    }

    /** status is "installed" or "failed"; error says why a module failed. */
    public void onStateUpdate(String module, String status, String error) {
        if (!moduleName.equals(module)) {
            return;
        }
        manager.unregisterListener(ref.listener);
        Map details = "failed".equals(status) ? AppLog2.mapOf(new Pair2("error", error)) : EmptyMap.INSTANCE;
        ChannelReplies.post(handler, bridge, id, status, details);
    }
}
