package unnamed;

import android.os.IBinder;

/** A Play services messenger (IMessengerCompat) in another process, reached through its binder. */
public final class MessengerCompatProxy extends RemoteInterfaceProxy {
    public MessengerCompatProxy(IBinder binder) {
        super(binder, "com.google.android.gms.iid.IMessengerCompat", 0);
    }
}
