package unnamed;

import android.media.MediaDescription;
import android.media.browse.MediaBrowser;

import java.util.Map;

public final class MediaItems {
    private MediaItems() {
    }

    /**
     * An item from its map: "id", "title", "subtitle", and "browsable" (a node with children) or
     * else a playable item.
     */
    public static MediaBrowser.MediaItem fromMap(Map map) {
        MediaDescription description = new MediaDescription.Builder()
                .setMediaId((String) map.get("id"))
                .setTitle((CharSequence) map.get("title"))
                .setSubtitle((CharSequence) map.get("subtitle"))
                .build();
        int flags = Boolean.TRUE.equals(map.get("browsable"))
                ? MediaBrowser.MediaItem.FLAG_BROWSABLE : MediaBrowser.MediaItem.FLAG_PLAYABLE;
        return new MediaBrowser.MediaItem(description, flags);
    }
}
