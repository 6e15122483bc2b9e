/*
 * Parcelable holder for one ParcelFileDescriptor; objects are read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelableFileDescriptorHolder extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableFileDescriptorHolder> CREATOR = new SafeParcelCreator(5);

    public final ParcelFileDescriptor fileDescriptor;

    public ParcelableFileDescriptorHolder(ParcelFileDescriptor parcelFileDescriptor) {
        this.fileDescriptor = parcelFileDescriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishHeader after the fields are written, so
        // that the header covers them.
        int header = ParcelWriter.beginHeader(20293, parcel);
        // The descriptor is written as field 1, and flags are passed through to it.
        ParcelWriter.writeParcelable(parcel, 1, this.fileDescriptor, flags);
        ParcelWriter.finishHeader(header, parcel);
    }
}
