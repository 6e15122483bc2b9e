package unnamed;

import android.net.Uri;

/**
 * A piece of media to play or read frames from, by its uri.
 */
public final class MediaEntry {
    public final Uri uri;

    private MediaEntry(Uri uri) {
        this.uri = uri;
    }

    public static MediaEntry fromSource(Uri uri) {
        uri.getClass();
        return new MediaEntry(uri);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MediaEntry && uri.equals(((MediaEntry) other).uri);
    }

    @Override
    public final int hashCode() {
        return uri.hashCode();
    }
}
