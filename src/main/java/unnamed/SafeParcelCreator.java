/*
 * Decodes in two steps: createFromParcel walks the fields up to the object's end and stores each
 * in a ten-slot array by id, then builds the object for kind from the slots it needs. read chooses
 * per kind how a field's bytes are read, num turns empty slots into 0, and newArray gives a typed
 * array for the same kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads back a safe-parcel object that ParcelWriter wrote, by kind: 5 ParcelableFileDescriptorHolder,
 * 25 TokenListParcel, 27 ParcelableInt, 28 SafeParcelPayload, 29 BarcodeScannerOptionsParcel.
 * Fields are found by id; an unknown id is skipped and a missing one reads as 0 or null.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SafeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = ParcelCreators.objectEnd(in);
        Object[] f = new Object[10];
        while (in.dataPosition() < end) {
            // The low 16 bits of the header are the field id; fieldSize turns the header into the
            // field's byte count.
            int header = in.readInt();
            int size = ParcelCreators.fieldSize(in, header);
            // next is fixed before reading and the position is reset to it afterwards, so a read
            // that takes fewer or more bytes than size does not shift the next field.
            int next = in.dataPosition() + size;
            int id = header & 0xFFFF;
            // Ids of 10 or more have no slot; a repeated id overwrites the earlier value.
            if (id < f.length) {
                f[id] = read(id, size, in);
            }
            in.setDataPosition(next);
        }
        // Kind 28 and any unlisted kind fall to default and build a SafeParcelPayload from slots 1
        // to 9.
        switch (kind) {
            case 5:
                return new ParcelableFileDescriptorHolder((ParcelFileDescriptor) f[1]);
            case 25:
                return new TokenListParcel((String) f[2], (ArrayList) f[1]);
            case 27:
                return new ParcelableInt(num(f[1]).intValue());
            case 29:
                return new BarcodeScannerOptionsParcel(num(f[1]).intValue());
            default:
                // For example, a parcel holding only field 1 with 7 gives SafeParcelPayload(7, 0,
                // 0, 0, 0, null, null, 0, 0).
                return new SafeParcelPayload(num(f[1]).intValue(), num(f[2]).intValue(), num(f[3]).intValue(),
                        num(f[4]).longValue(), num(f[5]).longValue(), (String) f[6], (String) f[7],
                        num(f[8]).intValue(), num(f[9]).intValue());
        }
    }

    private Object read(int id, int size, Parcel in) {
        switch (kind) {
            case 5:
                // Kind 5 reads every field, whatever its id, as a ParcelFileDescriptor.
                return ParcelFileDescriptor.CREATOR.createFromParcel(in);
            case 25:
                return id == 1 ? in.readArrayList(getClass().getClassLoader()) : in.readString();
            case 28:
                if (id == 6 || id == 7) {
                    return in.readString();
                }
                // Other kind-28 fields are read as a long when they take 8 bytes and as an int
                // otherwise; num then gives the width each constructor argument needs.
                return size == 8 ? (Object) in.readLong() : (Object) in.readInt();
            default:
                // Kinds 27 and 29, and any other kind, read every field as an int.
                return in.readInt();
        }
    }

    private static Number num(Object value) {
        // An empty slot becomes Integer 0, so both intValue and longValue give 0.
        return value == null ? 0 : (Number) value;
    }

    @Override
    public Object[] newArray(int size) {
        // Follows the same kind-to-class choice as createFromParcel, with kind 28 again falling to
        // default.
        switch (kind) {
            case 5:
                return new ParcelableFileDescriptorHolder[size];
            case 25:
                return new TokenListParcel[size];
            case 27:
                return new ParcelableInt[size];
            case 29:
                return new BarcodeScannerOptionsParcel[size];
            default:
                return new SafeParcelPayload[size];
        }
    }
}
