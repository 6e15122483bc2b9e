package unnamed;

import android.media.MediaFormat;

public final class FormatUtils {
    private FormatUtils() {
    }

    /** The float under key, or fallback when the format has none. */
    public static float getFloat(MediaFormat format, String key, float fallback) {
        return format.containsKey(key) ? format.getFloat(key) : fallback;
    }

    /** A copy of the format as the track takes it: the capture rate goes to metadata instead. */
    public static MediaFormat toTrackFormat(MediaFormat format) {
        MediaFormat track = new MediaFormat(format);
        track.removeKey("capture-rate");
        return track;
    }
}
