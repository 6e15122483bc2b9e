/*
 * Abstract base for a remote call that carries a feature code, picks its features and version per
 * ClientContext, runs itself and reports back through result, status or failure callbacks.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int featureCode;

    public ApiCall(int featureCode) {
        this.featureCode = featureCode;
    }

    /**
     * Turns a binder failure into status code 19, with a message made of the exception's simple
     * class name, a colon and its localized message.
     */
    public static Status statusFrom(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null, null);
    }

    public abstract Feature[] getFeatures(ClientContext clientContext);

    public abstract int getVersion(ClientContext clientContext);

    public abstract boolean hasFeature(ClientContext clientContext);

    public abstract void onFailure(Exception exc);

    public abstract void onResult(ResultHolder resultHolder, boolean flag);

    public abstract void onStatus(Status status);

    public abstract void execute(ClientContext clientContext) throws DeadObjectException;
}
