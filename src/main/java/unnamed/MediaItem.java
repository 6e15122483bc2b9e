/*
 * Bundles a media item's id with its clipping, local, live, metadata and request parts in final
 * fields. fromUri builds an item for a bare uri and fills every other part with an empty or
 * default value.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;

/** A media item: its id, clipping, local configuration, live configuration and metadata. */
public final class MediaItem {
    public final String mediaId;
    public final ClippingConfiguration clippingConfiguration;
    public final LocalConfiguration localConfiguration;
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final RequestMetadata requestMetadata;

    /**
     * The clipping argument is a ClippingProperties and is stored in the ClippingConfiguration
     * field, so that type must be assignable to the field's type.
     */
    public MediaItem(String mediaId, ClippingProperties clippingConfiguration, LocalConfiguration localConfiguration,
            LiveConfiguration liveConfiguration, MediaMetadata mediaMetadata, RequestMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** An unclipped item for uri. */
    public static MediaItem fromUri(Uri uri) {
        // The id is empty, and the clipping and live parts come from fresh default builders. The
        // local part carries the uri with null in its next two slots, followed by two empty lists.
        return new MediaItem("", new ClippingProperties(new ClippingBuilder()),
                new LocalConfiguration(uri, null, null, Collections.EMPTY_LIST, ImmutableList.EMPTY, -9223372036854775807L),
                new LiveConfiguration(new LiveConfigurationBuilder()), MediaMetadata.EMPTY, RequestMetadata.EMPTY);
    }
}
