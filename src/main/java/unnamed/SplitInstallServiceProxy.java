package unnamed;

import android.os.IBinder;

/** The split-install service in Play's process, reached through its binder. */
public final class SplitInstallServiceProxy extends RemoteInterfaceProxy implements SplitInstallService {
    public SplitInstallServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService", 0);
    }
}
