package unnamed;

import android.os.Parcel;

/**
 * What NetworksService answers a bind with: why its native server did not start, or null when it
 * runs. The client is in another process, so it asks by transaction {@link #GET_ERROR}.
 */
public final class ErrorBinder extends android.os.Binder {
    public static final int GET_ERROR = FIRST_CALL_TRANSACTION;

    public final String error;

    public ErrorBinder(final String error) {
        this.error = error;
    }

    @Override
    protected boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags)
            throws android.os.RemoteException {
        if (code != GET_ERROR) {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply != null) {
            reply.writeString(error);
        }
        return true;
    }
}
