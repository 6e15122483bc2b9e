/*
 * Normalizes MIME strings and sorts them into track types by their top-level prefix.
 */
package unnamed;

import java.util.Locale;

/** MIME type helpers. */
public final class MimeTypes {
    /** Lower case, with the common aliases mapped to their standard names. */
    public static String normalize(String mime) {
        if (mime == null) {
            return null;
        }
        // Locale.US keeps lower-casing independent of the device language; for example, "
        // Audio/X-FLAC " becomes "audio/x-flac" and then "audio/flac".
        String lower = mime.trim().toLowerCase(Locale.US);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }

    /**
     * Matches only the lower-case prefix, so mixed-case input should be normalized first.
     */
    public static boolean isAudio(String mime) {
        return mime != null && mime.startsWith("audio/");
    }

    public static boolean isVideo(String mime) {
        return mime != null && mime.startsWith("video/");
    }

    /** The track type: 1 audio, 2 video, 3 text, 4 image, -1 unknown. */
    public static int getTrackType(String mime) {
        if (isAudio(mime)) {
            return 1;
        }
        if (isVideo(mime)) {
            return 2;
        }
        if (mime != null && mime.startsWith("text/")) {
            return 3;
        }
        return mime != null && mime.startsWith("image/") ? 4 : -1;
    }
}
