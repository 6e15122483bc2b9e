/*
 * Holds one int and writes it to a Parcel as field 1, inside a header that finishHeader closes
 * using the offset beginHeader returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInt extends SafeParcelableBase {

  public static final Parcelable.Creator<ParcelableInt> CREATOR = new SafeParcelCreator(27);

  public final int value;

  public ParcelableInt(int value) {
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = ParcelWriter.beginHeader(20293, out);
    ParcelWriter.writeFieldHeader(out, 1, 4);
    out.writeInt(value);
    ParcelWriter.finishHeader(start, out);
  }
}
