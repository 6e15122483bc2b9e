package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.a;

/** A registered call's body: runs on the connected service and sets callback's outcome. */
public interface RemoteMethod {
    void accept(a service, CompletionSource callback) throws RemoteException;
}
