/*
 * Runs when the split-install service binder arrives. It turns the binder into a service
 * interface, stores it on the owner's connector and registers the connector's death recipient on
 * it. It then marks binding as finished and runs the connector's pending tasks in list order.
 * Last, it empties the list.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public final class ServiceConnectionCallback extends ConnectionTask {
    public final IBinder binder;
    public final ConnectionHandler owner;

    public ServiceConnectionCallback(ConnectionHandler owner, IBinder binder) {
        super();
        this.owner = owner;
        this.binder = binder;
    }

    @Override
    public final void onServiceConnected() {
        ServiceConnector connector = this.owner.connector;
        int stubVersion = SplitInstallStubs.VERSION;
        IBinder serviceBinder = this.binder;
        SplitInstallService service;
        if (serviceBinder == null) {
            service = null;
        } else {
            // queryLocalInterface yields the implementation when the service lives in this
            // process. Otherwise calls go through a proxy wrapping the binder.
            IInterface localInterface = serviceBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
            service = localInterface instanceof SplitInstallService
                    ? (SplitInstallService) localInterface
                    : new SplitInstallServiceProxy(serviceBinder);
        }
        connector.service = service;
        PlayCoreLogger logger = connector.logger;
        logger.log("linkToDeath");
        // A RemoteException, as linkToDeath throws when the remote side has already died, is only
        // logged at error level. The pending tasks still run.
        try {
            connector.service.asBinder().linkToDeath(connector.deathRecipient, 0);
        } catch (RemoteException e) {
            PlayCoreLogger errorLogger = connector.logger;
            Object[] args = new Object[0];
            errorLogger.getClass();
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(errorLogger.tag, "linkToDeath failed", args), e);
            }
        }
        // The flag is cleared before the tasks run, so they already see binding as finished.
        connector.bindingInProgress = false;
        ArrayList pendingTasks = connector.pendingTasks;
        int size = pendingTasks.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) pendingTasks.get(i)).run();
        }
        connector.pendingTasks.clear();
    }
}
