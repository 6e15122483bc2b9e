package unnamed;

import android.os.IBinder;

import java.util.ArrayList;

/**
 * Holds the split-install service while bound. Tasks queued while binding (pendingTasks) run once
 * it connects; if its process dies the service is dropped.
 */
public final class ServiceConnector {
    public final PlayCoreLogger logger;
    public final ArrayList pendingTasks = new ArrayList();
    public final IBinder.DeathRecipient deathRecipient = () -> this.service = null;
    public volatile SplitInstallService service;
    public boolean bindingInProgress;

    public ServiceConnector(PlayCoreLogger logger) {
        this.logger = logger;
    }
}
