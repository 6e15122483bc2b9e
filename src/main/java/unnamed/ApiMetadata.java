/*
 * Holds a set of compliance options and a compliance flag, and writes them into a Parcel as a
 * headed object built through the ParcelWriter helpers. Equality and hashing cover all three
 * instance fields, including the mutable omitHeader flag, while toString shows only the options.
 * When omitHeader is set, writeToParcel writes no fields and instead shrinks the parcel by four
 * bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApiMetadata extends SafeParcelableBase {

    public static final Parcelable.Creator<ApiMetadata> CREATOR = ParcelCreators.API_METADATA;

    /**
     * Built in the static block with null options, compliant false and omitHeader false.
     */
    public static final ApiMetadata EMPTY;

    /**
     * Mutable and not final, yet used by equals and hashCode, so changing it after the object is
     * stored in a hash-based collection changes its hash.
     */
    public boolean omitHeader;

    public final ComplianceSettings complianceOptions;

    public final boolean compliant;

    static {
        ApiMetadata empty = new ApiMetadata(null, false);
        empty.omitHeader = false;
        EMPTY = empty;
    }

    public ApiMetadata(ComplianceSettings complianceOptions, boolean compliant) {
        this.complianceOptions = complianceOptions;
        this.compliant = compliant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ApiMetadata) {
            ApiMetadata other = (ApiMetadata) obj;
            return Equality.equal(this.complianceOptions, other.complianceOptions)
                    && this.omitHeader == other.omitHeader
                    && this.compliant == other.compliant;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.complianceOptions,
                Boolean.valueOf(this.omitHeader), Boolean.valueOf(this.compliant)});
    }

    @Override
    public final String toString() {
        String options = String.valueOf(this.complianceOptions);
        // The capacity 31 is the length of "ApiMetadata(complianceOptions=" (30 characters) plus
        // the closing ")" (1), added to the options text length.
        return Strings.appendAll(new StringBuilder(options.length() + 31), "ApiMetadata(complianceOptions=", options, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The data size is cut as well as the position, so the rewound bytes are removed from the
        // parcel rather than only overwritten later.
        if (this.omitHeader) {
            // Rewinds the four bytes written just before this call.
            dest.setDataPosition(dest.dataPosition() - 4);
            dest.setDataSize(dest.dataSize() - 4);
            return;
        }

        // A fixed int marker is written ahead of the object header on every non-omitted write.
        dest.writeInt(-204102970);
        // The position returned here must be passed to finishObjectHeader after all fields are
        // written: field 1 holds the options, and field 2 is a 4-byte int holding 1 or 0 for the
        // flag.
        int headerStart = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeParcelable(dest, 1, this.complianceOptions, flags);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.compliant ? 1 : 0);
        ParcelWriter.finishObjectHeader(headerStart, dest);
    }
}
