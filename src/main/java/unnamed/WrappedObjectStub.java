/*
 * A binder stub for the object-wrapper interface named by DESCRIPTOR. asInterface returns null for
 * a null binder. It returns the same-process object when the binder holds a local WrappedObject
 * under that descriptor, and otherwise a Proxy that calls the remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/** Turns a received binder into a WrappedObject: the local one itself, else a proxy to it. */
public abstract class WrappedObjectStub extends BinderStubBase implements WrappedObject {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public WrappedObjectStub() {
        super(DESCRIPTOR);
    }

    public static WrappedObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof WrappedObject) {
            return (WrappedObject) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends RemoteInterfaceProxy implements WrappedObject {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR, 0);
        }
    }
}
