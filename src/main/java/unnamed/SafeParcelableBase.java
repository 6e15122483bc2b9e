package unnamed;

import android.os.Parcelable;

/** A Parcelable written as safe-parcel fields (see ParcelWriter), with no file descriptors. */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
