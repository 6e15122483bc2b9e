package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

/**
 * Binds a remote service for the tasks that need it (pendingSources, under lock); bindCount
 * counts the connects, and the service is bound only once.
 */
public final class RemoteServiceManager extends TaskRegistry {
    public final Context context;
    public final Intent intent;
    public final AtomicInteger bindCount = new AtomicInteger();
    public final Logger logger = Logger.getLogger("RemoteServiceManager");
    public ServiceBinding binding;

    public RemoteServiceManager(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /** Binds with listener unless a binding exists; a refused bind is logged. */
    public static void bind(RemoteServiceManager manager, ServiceBinding listener) {
        if (manager.binding != null) {
            return;
        }
        manager.binding = listener;
        if (!manager.context.bindService(manager.intent, listener, Context.BIND_AUTO_CREATE)) {
            manager.binding = null;
            manager.logger.warning("Failed to bind to the service.");
        }
    }
}
