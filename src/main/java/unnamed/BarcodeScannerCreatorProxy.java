package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls a barcode scanner creator in another process: code 1 with the wrapper binder and the
 * options (as BarcodeScannerCreatorStub reads them); the reply holds the scanner's binder.
 */
public final class BarcodeScannerCreatorProxy extends RemoteInterfaceProxy implements BarcodeScannerCreatorService {
    public BarcodeScannerCreatorProxy(IBinder binder) {
        super(binder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator", 0);
    }

    @Override
    public IInterface newBarcodeScanner(WrappedObject context, BarcodeScannerOptionsParcel options) {
        Parcel data = newRequestParcel();
        data.writeStrongBinder(context == null ? null : context.asBinder());
        if (options == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            options.writeToParcel(data, 0);
        }
        Parcel reply;
        try {
            reply = invokeTransaction(1, data);
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
        try {
            IBinder scanner = reply.readStrongBinder();
            return scanner == null ? null : new Scanner(scanner);
        } finally {
            reply.recycle();
        }
    }

    /** The created scanner, reached through its binder. */
    static final class Scanner extends RemoteInterfaceProxy {
        Scanner(IBinder binder) {
            super(binder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner", 0);
        }
    }
}
