package unnamed;

import android.net.Uri;

import java.util.Collections;

/** A media item: its id, e clipping, b local configuration, live configuration and metadata. */
public final class MediaItem {
    public final String a;
    public final ClippingConfiguration e;
    public final LocalConfiguration b;
    public final LiveConfiguration c;
    public final MediaMetadata d;
    public final RequestMetadata f;

    public MediaItem(String a, ClippingProperties e, LocalConfiguration b, LiveConfiguration c, MediaMetadata d, RequestMetadata f) {
        this.a = a;
        this.e = e;
        this.b = b;
        this.c = c;
        this.d = d;
        this.f = f;
    }

    /** An unclipped item for uri. */
    public static MediaItem b(Uri uri) {
        return new MediaItem("", new ClippingProperties(new ClippingBuilder()),
                new LocalConfiguration(uri, null, null, Collections.EMPTY_LIST, ImmutableList.EMPTY, -9223372036854775807L),
                new LiveConfiguration(new LiveConfigurationBuilder()), MediaMetadata.EMPTY, RequestMetadata.EMPTY);
    }
}
