package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Follows one module's install: an installed module goes through DatabaseTask's last step, which
 * tells the engine under the module's id; a failed one is told at once. Then it stops listening.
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
        if ("installed".equals(status)) {
            new DatabaseTask(context, moduleName, handler, bridge, id).invoke();
        } else {
            InstallReporter.report(handler, bridge, id, status, CommandArgs.of(new ValuePair("error", error)));
        }
    }
}
