package unnamed;

import android.content.Context;

/** The track selector of the asset loader. */
public final class AssetTrackSelector {
    public final Context a;

    public AssetTrackSelector(Context a) {
        this.a = a;
    }
}
