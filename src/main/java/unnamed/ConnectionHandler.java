package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection of a ServiceConnector's binding; on connect it hands the binder to the connector. */
public final class ConnectionHandler implements ServiceConnection {
    public final ServiceConnector connector;

    public ConnectionHandler(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        new ServiceConnectionCallback(this, binder).run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.service = null;
    }
}
