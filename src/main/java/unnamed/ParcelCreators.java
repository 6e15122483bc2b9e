/*
 * Parcelable creator for ApiMetadata. It reads a marker int, then an object header giving the
 * object's end, then fields. Each field has an int header: its low 16 bits give the field id, and
 * its high bits give the size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads back what the safe-parcel classes write. */
public final class ParcelCreators {
    public static final Parcelable.Creator<ApiMetadata> API_METADATA = new Parcelable.Creator<ApiMetadata>() {
        /** Reads ApiMetadata's marker and object; a parcel without the marker holds none (EMPTY). */
        @Override
        public ApiMetadata createFromParcel(Parcel in) {
            int start = in.dataPosition();
            // If there are too few bytes or no marker, the position is restored, so the caller
            // finds the parcel unread.
            if (in.dataAvail() < 4 || in.readInt() != -204102970) {
                in.setDataPosition(start);
                return ApiMetadata.EMPTY;
            }
            ComplianceSettings options = null;
            boolean compliant = false;
            int end = objectEnd(in);
            while (in.dataPosition() < end) {
                int header = in.readInt();
                int size = fieldSize(in, header);
                int next = in.dataPosition() + size;
                if ((header & 0xFFFF) == 1) {
                    int optionsEnd = objectEnd(in);
                    // Skips the nested object's field header, then reads its boolean.
                    in.readInt();
                    options = new ComplianceSettings(in.readInt() != 0);
                    in.setDataPosition(optionsEnd);
                } else if ((header & 0xFFFF) == 2) {
                    compliant = in.readInt() != 0;
                }
                // Jumping to next, not where the reads stopped, keeps the walk aligned and skips
                // unknown fields.
                in.setDataPosition(next);
            }
            return new ApiMetadata(options, compliant);
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };

    private ParcelCreators() {
    }

    /** Reads an object's header and returns where the object ends. */
    static int objectEnd(Parcel in) {
        int size = fieldSize(in, in.readInt());
        return in.dataPosition() + size;
    }

    static int fieldSize(Parcel in, int header) {
        // Example: header 0x00040002 gives size 4 for field 2; with the high 16 bits all ones, the
        // size follows in its own int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }
}
