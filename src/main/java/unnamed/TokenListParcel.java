/*
 * Parcelable value carrying a label and a list, written in a header-framed field layout.
 * writeToParcel opens a header, writes items as field 1 and label as field 2, then closes the
 * header using the start offset it got when opening. CREATOR rebuilds instances from parcels.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TokenListParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<TokenListParcel> CREATOR = new SafeParcelCreator(25);
    public final List items;
    public final String label;

    public TokenListParcel(String label, ArrayList items) {
        this.items = items;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeList(parcel, 1, this.items);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
