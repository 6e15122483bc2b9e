/*
 * Runs one registered remote method for a client API call and reports the outcome on a completion
 * source. getFeatures, hasFeature and getVersion read the registration's features, auto-resolve
 * flag and version. execute calls the remote method with the context's client and the callback.
 * onStatus, onFailure and execute's error handling all end in setException on the callback, and
 * onResult records the callback with a flag in a result map and listens for the task's completion.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class RegisterOperation extends ApiCall {
    public final CompletionSource callback;
    public final MethodRegistration method;
    public final MediaHelper listenerHolder;

    public RegisterOperation(int featureCode, 
                           MethodRegistration method, 
                           CompletionSource callback, 
                           MediaHelper listenerHolder) {
        super(featureCode);
        this.callback = callback;
        this.method = method;
        this.listenerHolder = listenerHolder;
        // Feature code 2 combined with an auto-resolving method is refused at construction.
        if (featureCode == 2 && method.autoResolve) {
            Preconditions.fail(
                "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final Feature[] getFeatures(ClientContext context) {
        return (Feature[]) this.method.features;
    }

    @Override
    public final boolean hasFeature(ClientContext context) {
        return this.method.autoResolve;
    }

    @Override
    public final int getVersion(ClientContext context) {
        return this.method.version;
    }

    @Override
    public final void onStatus(Status status) {
        // Throws early if no listener holder was supplied, before the status is turned into an
        // exception.
        this.listenerHolder.getClass();
        StatusException exception = StatusConverter.toException(status);
        this.callback.setException(exception);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.callback.setException(exception);
    }

    @Override
    public final void onResult(ResultHolder resultHolder, boolean value) {
        ((Map) resultHolder.results).put(this.callback, value);
        // The listener is attached after the map entry is written, so the map already holds this
        // callback whenever the listener runs.
        this.callback.task.addListener(new ResultHolder(resultHolder, this.callback));
    }

    @Override
    public final void execute(ClientContext context) {
        CompletionSource callback = this.callback;
        try {
            // Keeps the remote exceptions catchable below.
            if (false) {
                throw (DeadObjectException) null;
            }
            // The registration's delegate holds another registration whose features field carries
            // the remote method to call.
            MethodRegistration registration = (MethodRegistration) this.method.delegate;

            com.google.android.gms.common.internal.a apiClient = context.options;

            RemoteMethod remoteMethod = (RemoteMethod) registration.features;
            remoteMethod.accept(apiClient, callback);
        } catch (DeadObjectException e) {
            // A dead remote process is rethrown to the caller instead of failing the callback.
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            // Other remote errors become a Status and take the same path as a status reported by
            // the service.
            Status status = ApiCall.statusFrom(e);
            onStatus(status);
        } catch (RuntimeException e) {
            callback.setException(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
