package unnamed;

import android.net.Uri;

import java.util.List;

/** Where a media item is: its uri, with mime type, DRM, stream keys, subtitles and image duration. */
public final class LocalConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final Object drm;
    public final List streamKeys;
    public final ImmutableList subtitles;
    public final long imageDurationMs;

    public LocalConfiguration(Uri uri, String mimeType, Object drm, List streamKeys, ImmutableList subtitles, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drm = drm;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.imageDurationMs = imageDurationMs;
    }
}
