package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ParcelableFileDescriptorHolder extends AbstractSafeParcelable implements SafeParcelable {
    public static final Parcelable.Creator<ParcelableFileDescriptorHolder> CREATOR = new ParcelableCreator(5);

    public final ParcelFileDescriptor fileDescriptor;

    public ParcelableFileDescriptorHolder(ParcelFileDescriptor parcelFileDescriptor) {
        this.fileDescriptor = parcelFileDescriptor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelFileDescriptor descriptor = this.fileDescriptor;
        int header = SafeParcelWriter.beginHeader(20293, parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, descriptor, flags);
        SafeParcelWriter.finishHeader(header, parcel);
    }
}
