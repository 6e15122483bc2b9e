/*
 * A single-method function from an input to a result that may throw RemoteException or
 * RemoteCallException.
 */
package unnamed;

import android.os.RemoteException;

public interface RemoteCallable {
    Object call(Object input) throws RemoteException, RemoteCallException;
}
