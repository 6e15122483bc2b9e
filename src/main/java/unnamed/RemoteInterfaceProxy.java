/*
 * Base for client-side Binder proxies: it builds request parcels stamped with an interface
 * descriptor and sends them over the wrapped IBinder as synchronous transactions with flags 0. A
 * caller takes a parcel from newRequestParcel or createInterfaceRequestParcel, writes arguments,
 * then passes it to one send method. That method recycles the parcel, so it must not be reused.
 * Reply-returning methods hand the reply to the caller to read and recycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteInterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    /**
     * Switch selector read by createInterfaceRequestParcel, transactForReply and sendRequest.
     */
    public final int type;

    public RemoteInterfaceProxy(IBinder binder, String descriptor, int type) {
        this.type = type;
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        // The interface token lets the remote side check, through enforceInterface, that the
        // request targets this descriptor.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * Reads and discards the reply, and readException rethrows any exception the remote side wrote
     * into it. Both parcels are recycled in finally. A RemoteException from transact leaves
     * through rethrow undeclared.
     */
    public void invokeVoidTransaction(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * On success the returned reply belongs to the caller. On a RuntimeException, including one
     * rethrown by readException, the reply is recycled here before the exception propagates.
     */
    public Parcel invokeTransaction(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /**
     * Each branch returns a new parcel holding only the descriptor's interface token.
     */
    public Parcel createInterfaceRequestParcel() {
        int type = this.type;
        String str = this.descriptor;
        switch (type) {
            case 2:
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(str);
                return data;
            case 3:
                Parcel data2 = Parcel.obtain();
                data2.writeInterfaceToken(str);
                return data2;
            default:
                Parcel data3 = Parcel.obtain();
                data3.writeInterfaceToken(str);
                return data3;
        }
    }

    /**
     * Same contract as invokeTransaction for every type: the caller recycles the returned reply,
     * and the request parcel is recycled in finally.
     */
    public Parcel transactForReply(int code, Parcel data) throws RemoteException {
        final int type = this.type;
        final IBinder iBinder = this.binder;
        switch (type) {
            case 1:
                Parcel reply = Parcel.obtain();
                try {
                    iBinder.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            default:
                Parcel reply2 = Parcel.obtain();
                try {
                    iBinder.transact(code, data, reply2, 0);
                    reply2.readException();
                    return reply2;
                } catch (RuntimeException e2) {
                    reply2.recycle();
                    throw e2;
                } finally {
                    data.recycle();
                }
        }
    }

    /**
     * Works like invokeVoidTransaction: the reply is discarded, both parcels are recycled, and a
     * RemoteException passes through rethrow.
     */
    public void sendRequest(int code, Parcel data) {
        try {
            int type = this.type;
            IBinder iBinder = this.binder;
            switch (type) {
                case 1:
                    Parcel reply = Parcel.obtain();
                    try {
                        iBinder.transact(code, data, reply, 0);
                        reply.readException();
                        return;
                    } finally {
                        data.recycle();
                        reply.recycle();
                    }
                default:
                    Parcel reply2 = Parcel.obtain();
                    try {
                        iBinder.transact(code, data, reply2, 0);
                        reply2.readException();
                        return;
                    } finally {
                        data.recycle();
                        reply2.recycle();
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
