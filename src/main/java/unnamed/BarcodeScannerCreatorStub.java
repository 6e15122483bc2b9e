/*
 * Binder stub for a barcode scanner creator service. asInterface gives callers either the
 * in-process implementation or a proxy over the binder. handleTransaction unpacks transaction code
 * 1 into a call to newBarcodeScanner and writes the resulting scanner binder into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BarcodeScannerCreatorStub extends BinderStubBase implements BarcodeScannerCreatorService {
    public BarcodeScannerCreatorStub(String descriptor) {
        super(descriptor);
    }

    public static BarcodeScannerCreatorService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        // A binder from the same process yields the local object directly, so no parcel
        // marshalling is needed; any other binder gets wrapped in a proxy.
        if (localInterface instanceof BarcodeScannerCreatorService) {
            return (BarcodeScannerCreatorService) localInterface;
        }
        return new BarcodeScannerCreatorProxy(binder);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Code 1 is the only one handled; any other code returns false, meaning not handled here.
        if (code != 1) {
            return false;
        }
        WrappedObject wrapper = WrappedObjectStub.asInterface(parcel.readStrongBinder());
        BarcodeScannerOptionsParcel options = (BarcodeScannerOptionsParcel) ParcelHelper.createTypedObject(parcel, BarcodeScannerOptionsParcel.CREATOR);
        ParcelHelper.enforceNoDataAvail(parcel);
        IInterface scanner = newBarcodeScanner(wrapper, options);
        reply.writeNoException();
        // A null scanner is written as a null binder rather than failing the transaction.
        reply.writeStrongBinder(scanner == null ? null : scanner.asBinder());
        return true;
    }
}
