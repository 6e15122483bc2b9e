/*
 * Immutable record of nine values that writes itself to an Android Parcel through ParcelWriter.
 * Each value goes out as a tagged field with ids 1 to 9 in declaration order. CREATOR supplies the
 * matching creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelPayload extends SafeParcelableBase {
    public static final Parcelable.Creator<SafeParcelPayload> CREATOR = new SafeParcelCreator(28);
    public final int versionCode;
    public final int startTime;
    public final int endTime;
    public final long level;
    public final long mode;
    public final String title;
    public final String summary;
    public final int priority;
    public final int flags;

    public SafeParcelPayload(int versionCode, int startTime, int endTime, long level, long mode, String title, String summary, int priority, int flags) {
        this.versionCode = versionCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
        this.mode = mode;
        this.title = title;
        this.summary = summary;
        this.priority = priority;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned by beginHeader must be passed to finishHeader at the end, so the
        // two calls bracket every field.
        int headerStart = ParcelWriter.beginHeader(20293, dest);
        // Each fixed-size field is preceded by a header with its id and byte size: 4 for an int, 8
        // for a long. Changing an id or size changes the written format.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.startTime);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.endTime);
        ParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(this.level);
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(this.mode);
        // Strings go through writeString with only their id, so no size is passed here.
        ParcelWriter.writeString(dest, 6, this.title);
        ParcelWriter.writeString(dest, 7, this.summary);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.priority);
        // This writes the stored field flags, not the method parameter of the same name.
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(this.flags);
        ParcelWriter.finishHeader(headerStart, dest);
    }
}
