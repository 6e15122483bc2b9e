package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelPayload extends AbstractSafeParcelable {
    /**
     * Parcels are read back through this shared creator.
     */
    public static final Parcelable.Creator<SafeParcelPayload> CREATOR = new IndexedCreator(28);
    public final int versionCode;
    public final int startTime;
    public final int endTime;
    public final long level;
    public final long mode;
    public final String title;
    public final String summary;
    public final int priority;
    public final int flags;

    /**
     * Arguments are stored by position. The first goes to versionCode, the second to startTime,
     * the third to endTime, and the eighth to priority.
     */
    public SafeParcelPayload(int priority, int versionCode, int startTime, long level, long mode, String title, String summary, int endTime, int flags) {
        this.versionCode = priority;
        this.startTime = versionCode;
        this.endTime = startTime;
        this.level = level;
        this.mode = mode;
        this.title = title;
        this.summary = summary;
        this.priority = endTime;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written with ids 1 to 9 in declaration order, with size 4 for ints and 8 for
        // longs. The reader must use the same ids.
        int mPositionMarker = SafeParcelWriter.beginHeader(20293, dest);
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        SafeParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.startTime);
        SafeParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.endTime);
        SafeParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(this.level);
        SafeParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(this.mode);
        SafeParcelWriter.writeString(dest, 6, this.title);
        SafeParcelWriter.writeString(dest, 7, this.summary);
        SafeParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.priority);
        SafeParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(this.flags);
        // Fills in the total length at the position beginHeader returned.
        SafeParcelWriter.finishHeader(mPositionMarker, dest);
    }
}
