package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The options a barcode scanner is created with: the barcode formats it looks for, as bits. */
public final class BarcodeScannerOptionsParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<BarcodeScannerOptionsParcel> CREATOR = new SafeParcelCreator(29);
    public final int formats;

    public BarcodeScannerOptionsParcel(int formats) {
        this.formats = formats;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginHeader(20293, out);
        ParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(formats);
        ParcelWriter.finishHeader(start, out);
    }
}
