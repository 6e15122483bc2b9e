/*
 * Holds one flag and writes it as a safe-parcelable object: an object header, then field 1 with
 * size 4 carrying the flag as 1 or 0, then the closed header.
 */
package unnamed;

import android.os.Parcel;

/** A call's data-compliance options: whether its data may be used beyond the call. */
public final class ComplianceSettings extends SafeParcelableBase {
    public final boolean allowed;

    public ComplianceSettings(boolean allowed) {
        this.allowed = allowed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The start position returned here is what finishObjectHeader needs to close the object.
        int start = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(allowed ? 1 : 0);
        ParcelWriter.finishObjectHeader(start, dest);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode both rest only on allowed, so they always agree.
        return other instanceof ComplianceSettings && allowed == ((ComplianceSettings) other).allowed;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(allowed);
    }

    @Override
    public String toString() {
        return "ComplianceSettings(allowed=" + allowed + ")";
    }
}
