package unnamed;

import android.os.IInterface;

/** Play's split-install service, as bound. */
public interface SplitInstallService extends IInterface {
}
