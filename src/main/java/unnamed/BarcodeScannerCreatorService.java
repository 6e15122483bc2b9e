package unnamed;

import android.os.IInterface;

/** The remote service that creates barcode scanners. */
public interface BarcodeScannerCreatorService extends IInterface {
    IInterface newBarcodeScanner(WrappedObject context, BarcodeScannerOptionsParcel options);
}
