/*
 * Tells whether a MIME type names video; null counts as not video.
 */
package unnamed;

/** Kinds of MIME type. */
public final class MediaTypes {
    private MediaTypes() {
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
