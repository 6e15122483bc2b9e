package unnamed;

import android.os.IInterface;

/** A remote service interface, reached through ServiceProxy. */
public interface ServiceInterface extends IInterface {
}
